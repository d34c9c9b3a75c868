/*
 * Listens for posted notifications and stores in NotificationDatabase each one that passes its
 * filters. onNotificationPosted drops a notification when it is ongoing or comes from a system app
 * (both checks use preferences that default to on). It also drops one when a stored row with the
 * same text has a post time later than 60 seconds before this one, or when its package is in the
 * exception table. A kept notification has its text fields, icons and picture copied into a new
 * row and its PendingIntent saved in the static PENDING_INTENTS map. Older rows of its package are
 * then trimmed to a limit, and a local "notify" broadcast carries the new row id.
 */
package com.mirerio.youtubestats.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.notification.KeyValueStore;
import app.notification.NotificationDatabase;
import app.notification.PreferenceStore;

import util.NotificationHelpers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationService extends NotificationListenerService {
    /**
     * Shared by every instance through the static field; keys are "package,postTime", and writes
     * lock on the entries map.
     */
    public static final KeyValueStore PENDING_INTENTS = new KeyValueStore(0);
    /**
     * Application context used for the PackageManager lookup and for converting icons to bitmaps.
     */
    public Context appContext;
    public NotificationDatabase dbHelper;
    public PreferenceStore preferenceStore;

    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public final void onCreate() {
        super.onCreate();
        this.appContext = getApplicationContext();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.dbHelper = new NotificationDatabase(applicationContext);
        Context applicationContextForSession = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContextForSession, "getApplicationContext(...)");
        this.preferenceStore = new PreferenceStore(applicationContextForSession);
    }

    @Override // android.service.notification.NotificationListenerService
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        Bitmap smallIconBitmap;
        Bitmap largeIconBitmap;
        Intrinsics.checkNotNullParameter(statusBarNotification, "sbn");
        super.onNotificationPosted(statusBarNotification);
        // Ongoing notifications are dropped unless pref_ongoing_notification has been set to
        // false; with no stored value, the default true applies.
        if (statusBarNotification.isOngoing()) {
            PreferenceStore preferenceStore = this.preferenceStore;
            if (preferenceStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceStore");
                throw null;
            }
            if (preferenceStore.getBoolean("pref_ongoing_notification", true)) {
                return;
            }
        }
        PreferenceStore preferences = this.preferenceStore;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceStore");
            throw null;
        }
        // Apps with ApplicationInfo.FLAG_SYSTEM are skipped when this preference is on,
        // which it is by default. If the package cannot be found, the app counts as non-system and
        // the notification is kept.
        if (preferences.getBoolean("pref_exclude_system_notification", true)) {
            boolean isSystemApp = false;
            Context context = this.appContext;
            String packageName = statusBarNotification.getPackageName();
            try {
                Intrinsics.checkNotNull(context);
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNull(packageName);
                // getPackageInfo with flags 0 is enough here because only applicationInfo.flags is
                // read.
                if ((packageManager.getPackageInfo(packageName, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    isSystemApp = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (isSystemApp) {
                return;
            }
        }
        NotificationDatabase notificationDatabase = this.dbHelper;
        if (notificationDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        // A missing text extra becomes an empty string, so a notification without text matches
        // stored rows whose message is empty.
        String message = statusBarNotification.getNotification().extras.getCharSequence("android.text", "").toString();
        long postTime = statusBarNotification.getPostTime();
        Intrinsics.checkNotNullParameter(message, "message");
        SQLiteDatabase readableDatabase = notificationDatabase.getReadableDatabase();
        String duplicateQuery = "SELECT " + notificationDatabase.idColumn + " FROM " + notificationDatabase.notificationTable + " WHERE " + notificationDatabase.messageColumn + " = ? AND " + notificationDatabase.postTimeColumn + " > ?";
        boolean isDuplicate = false;
        try {
            // Example: a post time of 500000 ms gives a bound of 440000, so any stored row with
            // the same message posted after 440000 marks this one a duplicate.
            Cursor duplicateCursor = readableDatabase.rawQuery(duplicateQuery, new String[]{message, String.valueOf(postTime - 60000)});
            if (duplicateCursor != null && duplicateCursor.getCount() != 0) {
                isDuplicate = true;
            }
            if (duplicateCursor != null) {
                duplicateCursor.close();
            }
        } catch (Exception e) {
        } catch (Throwable t) {
            // An Error closes the database and is rethrown, while an ordinary Exception is
            // swallowed and leaves isDuplicate false, so the notification goes on to be stored.
            readableDatabase.close();
            throw t;
        }
        // The readable handle is closed on the normal path as well, before later steps open their
        // own handles.
        readableDatabase.close();
        if (isDuplicate) {
            return;
        }
        NotificationDatabase blockDatabase = this.dbHelper;
        if (blockDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        String postedPackage = statusBarNotification.getPackageName();
        Intrinsics.checkNotNullExpressionValue(postedPackage, "getPackageName(...)");
        // Any row in the exception table for this package blocks the notification; only the row
        // count is read.
        Cursor blockedCursor = blockDatabase.getReadableDatabase().rawQuery("SELECT * FROM " + blockDatabase.exceptionTable + " WHERE " + blockDatabase.packageNameColumn + "=?", new String[]{postedPackage});
        int count = blockedCursor.getCount();
        blockedCursor.close();
        if (count > 0) {
            return;
        }
        Bundle extras = statusBarNotification.getNotification().extras;
        Object picture = extras.get("android.picture");
        Bitmap pictureBitmap = picture != null ? (Bitmap) picture : null;
        Icon smallIcon = statusBarNotification.getNotification().getSmallIcon();
        // Icons are turned into bitmaps through NotificationHelpers; a missing small or large icon
        // leaves its bitmap null, which later stores a null column.
        if (smallIcon != null) {
            smallIconBitmap = NotificationHelpers.toBitmap(smallIcon, this.appContext);
        } else {
            smallIconBitmap = null;
        }
        Icon largeIcon = statusBarNotification.getNotification().getLargeIcon();
        if (largeIcon != null) {
            largeIconBitmap = NotificationHelpers.toBitmap(largeIcon, this.appContext);
        } else {
            largeIconBitmap = null;
        }
        String sourcePackage = statusBarNotification.getPackageName();
        Intrinsics.checkNotNullExpressionValue(sourcePackage, "getPackageName(...)");
        long sourcePostTime = statusBarNotification.getPostTime();
        // Each text extra defaults to an empty string, so none of these text columns receives
        // null.
        String title = extras.getCharSequence("android.title", "").toString();
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        String text = extras.getCharSequence("android.text", "").toString();
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        String bigText = extras.getCharSequence("android.bigText", "").toString();
        Intrinsics.checkNotNullParameter(bigText, "<set-?>");
        String bigTitle = extras.getCharSequence("android.title.big", "").toString();
        Intrinsics.checkNotNullParameter(bigTitle, "<set-?>");
        String infoText = extras.getCharSequence("android.infoText", "").toString();
        Intrinsics.checkNotNullParameter(infoText, "<set-?>");
        String subText = extras.getCharSequence("android.subText", "").toString();
        Intrinsics.checkNotNullParameter(subText, "<set-?>");
        String summaryText = extras.getCharSequence("android.summaryText", "").toString();
        Intrinsics.checkNotNullParameter(summaryText, "<set-?>");
        // A missing textLines extra is treated as an empty array, which leaves the joined text
        // empty.
        CharSequence[] charSequenceArray = extras.getCharSequenceArray("android.textLines");
        if (charSequenceArray == null) {
            charSequenceArray = new CharSequence[0];
        }
        StringBuilder sb = new StringBuilder();
        // Each line is appended followed by a newline; for example, lines "a" and "b" put "a\nb\n"
        // in the builder.
        for (CharSequence line : charSequenceArray) {
            sb.append(line);
            sb.append("\n");
        }
        if (sb.length() >= 2) {
            int keepCount = sb.length() - 2;
            if (keepCount < 0) {
                keepCount = 0;
            }
            if (keepCount < 0) {
                throw new IllegalArgumentException(("Requested character count " + keepCount + " is less than zero.").toString());
            }
            int length = sb.length();
            if (keepCount > length) {
                keepCount = length;
            }
            sb.subSequence(0, keepCount);
        }
        String textLines = sb.toString();
        Intrinsics.checkNotNullExpressionValue(textLines, "toString(...)");
        KeyValueStore pendingIntents = PENDING_INTENTS;
        Notification notification = statusBarNotification.getNotification();
        Intrinsics.checkNotNullExpressionValue(notification, "getNotification(...)");
        // contentIntent is preferred and fullScreenIntent is the fallback; with neither, nothing
        // is saved in PENDING_INTENTS.
        PendingIntent pendingIntent = notification.contentIntent;
        if (pendingIntent == null && (pendingIntent = notification.fullScreenIntent) == null) {
            pendingIntent = null;
        }
        pendingIntents.getClass();
        if (pendingIntent != null) {
            // The key joins package and post time with a comma; for example, package "a.b" posted
            // at 5000 gives "a.b,5000".
            String key = sourcePackage + "," + sourcePostTime;
            synchronized (pendingIntents.entries) {
                pendingIntents.entries.put(key, pendingIntent);
            }
        }
        NotificationDatabase database = this.dbHelper;
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        // Columns are filled from the values extracted above, and bitmaps go in as byte arrays
        // from NotificationHelpers.toByteArray, or as null.
        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(database.titleColumn, title);
        contentValues.put(database.packageNameColumn, sourcePackage);
        contentValues.put(database.messageColumn, text);
        contentValues.put(database.postTimeColumn, Long.valueOf(sourcePostTime));
        byte[] pictureBytes;
        if (pictureBitmap != null) {
            pictureBytes = NotificationHelpers.toByteArray(pictureBitmap);
        } else {
            pictureBytes = null;
        }
        contentValues.put(database.bigPictureColumn, pictureBytes);
        byte[] largeIconBytes = null;
        contentValues.put(database.smallIconColumn, smallIconBitmap != null ? NotificationHelpers.toByteArray(smallIconBitmap) : null);
        if (largeIconBitmap != null) {
            largeIconBytes = NotificationHelpers.toByteArray(largeIconBitmap);
        }
        contentValues.put(database.largeIconColumn, largeIconBytes);
        contentValues.put(database.bigTextColumn, bigText);
        contentValues.put(database.bigTitleColumn, bigTitle);
        contentValues.put(database.extraTextColumn, textLines);
        contentValues.put(database.infoTextColumn, infoText);
        contentValues.put(database.subTextColumn, subText);
        contentValues.put(database.summaryTextColumn, summaryText);
        SQLiteDatabase cleanupDatabase = database.getWritableDatabase();
        Context databaseContext = database.context;
        PreferenceStore limitStore = new PreferenceStore(databaseContext);
        // The limit counts rows per package, and one slot is left for the row about to be
        // inserted. With the default 1000, the 999 newest rows of this package by id are kept, and
        // the insert brings the count back to 1000. A stored limit of 0 gives LIMIT -1, which
        // SQLite treats as no limit, so nothing is deleted.
        int keepLimit = limitStore.getInt("PREF_NOTIFICATION_LIMIT", 1000) - 1;
        StringBuilder deleteSql = new StringBuilder("DELETE from ");
        String table = database.notificationTable;
        deleteSql.append(table);
        deleteSql.append(" WHERE ");
        String idColumn = database.idColumn;
        StringsKt.append(deleteSql, idColumn, " NOT IN (SELECT ", idColumn, " FROM ");
        StringsKt.append(deleteSql, table, " WHERE ", database.packageNameColumn, " = ");
        StringsKt.append(deleteSql, "?", " ORDER BY ", idColumn, " DESC LIMIT ");
        deleteSql.append(keepLimit);
        deleteSql.append(") AND ");
        deleteSql.append(database.packageNameColumn);
        deleteSql.append(" = ?");
        // Both placeholders take the package name, so the subquery and the outer WHERE touch only
        // this package's rows. The delete runs before the insert, so the new row is never trimmed.
        cleanupDatabase.execSQL(deleteSql.toString(), new Object[]{sourcePackage, sourcePackage});
        long insertedId = writableDatabase.insert(table, null, contentValues);
        Intent intent = new Intent("notify");
        // N_ID holds the new row id, or -1 when SQLiteDatabase.insert fails.
        intent.putExtra("N_ID", insertedId);
        LocalBroadcastManager.getInstance(databaseContext).sendBroadcast(intent);
    }

    /**
     * Removal only logs; the stored row and any saved PendingIntent stay.
     */
    @Override // android.service.notification.NotificationListenerService
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        Intrinsics.checkNotNullParameter(statusBarNotification, "sbn");
        Log.i("NotificationService", "Notification Removed");
    }
}
