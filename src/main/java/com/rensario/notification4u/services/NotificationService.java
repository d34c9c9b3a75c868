/*
 * Records notifications posted by other apps into a local SQLite table, acting as the system's
 * notification listener. Each posted notification passes filters in order that can drop it:
 * ongoing ones, excepted packages, system apps and recent duplicates. A notification that passes
 * has its extras and icons copied into a NotificationInfo, and its tap intent is kept in a static
 * in-memory cache keyed by package and post time. Older rows of the same package are then pruned,
 * the new row is inserted, and its id is sent in a local broadcast.
 */
package com.rensario.notification4u.services;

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
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import model.NotificationInfo;

import data.NotificationDatabaseHelper;
import data.PreferenceStore;

import java.util.Map;

import util.BitmapUtilsKt;
import util.PendingIntentCache;

public final class NotificationService extends NotificationListenerService {
    /**
     * Shared by every instance of the service and held only in memory; each stored notification
     * adds an entry under a lock on the map, and this class removes none.
     */
    public static final PendingIntentCache intentCache = new PendingIntentCache();
    /**
     * Set in onCreate and read by onNotificationPosted; the helper and the preference store are
     * built on the application context, not the service itself.
     */
    public Context context;
    public NotificationDatabaseHelper dbHelper;
    public PreferenceStore sessionManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.context = getApplicationContext();
        Context context = getApplicationContext();
        this.dbHelper = new NotificationDatabaseHelper(context);
        Context context2 = getApplicationContext();
        this.sessionManager = new PreferenceStore(context2);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        super.onNotificationPosted(statusBarNotification);
        Log.e("NotificationService", statusBarNotification.getPackageName() + " isAppGroup: " + (Build.VERSION.SDK_INT >= 30 && statusBarNotification.isAppGroup()) + " isGroup: " + statusBarNotification.isGroup() + " isOnGoing: " + statusBarNotification.isOngoing() + " isExcepted: " + this.dbHelper.isExcepted(statusBarNotification.getPackageName()));
        // Ongoing notifications are dropped while this preference reads true.
        if (statusBarNotification.isOngoing() && this.sessionManager.getBoolean("pref_ongoing_notification", true)) {
            return;
        }
        NotificationDatabaseHelper notificationDatabaseHelper = this.dbHelper;
        String packageName = statusBarNotification.getPackageName();
        if (notificationDatabaseHelper.isExcepted(packageName)) {
            return;
        }
        // The ApplicationInfo.FLAG_SYSTEM bit of the posting package decides the system check; a
        // package the PackageManager cannot find counts as non-system, so its notification is
        // still stored.
        if (this.sessionManager.getBoolean("pref_exclude_system_notification", true)) {
            boolean isSystemApp;
            try {
                PackageManager packageManager = this.context.getPackageManager();
                isSystemApp = (packageManager.getPackageInfo(statusBarNotification.getPackageName(), 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                isSystemApp = false;
            }
            if (isSystemApp) {
                return;
            }
        }
        NotificationDatabaseHelper notificationDatabaseHelper2 = this.dbHelper;
        String obj = statusBarNotification.getNotification().extras.getCharSequence("android.text", "").toString();
        long postTime = statusBarNotification.getPostTime();
        // The same message posted within the last two seconds counts as a duplicate
        Cursor rawQuery = notificationDatabaseHelper2.getReadableDatabase().rawQuery("SELECT " + notificationDatabaseHelper2.columnId + " FROM " + notificationDatabaseHelper2.tableName + " WHERE " + notificationDatabaseHelper2.columnText + " = ? AND " + notificationDatabaseHelper2.columnPostTime + " > " + (postTime - 2000), new String[]{obj});
        boolean isDuplicate = rawQuery.getCount() > 0;
        rawQuery.close();
        if (isDuplicate) {
            return;
        }
        NotificationInfo notificationInfo = new NotificationInfo();
        Bundle bundle = statusBarNotification.getNotification().extras;
        // The picture extra is cast to Bitmap and stays null when absent.
        Object picture = bundle.get("android.picture");
        if (picture != null) {
            notificationInfo.picture = (Bitmap) picture;
        }
        Icon icon = statusBarNotification.getNotification().getSmallIcon();
        // Icons are turned into bitmaps right away using the app context; a missing icon stays
        // null.
        notificationInfo.smallIcon = icon != null ? BitmapUtilsKt.toBitmap(icon, this.context) : null;
        Icon icon2 = statusBarNotification.getNotification().getLargeIcon();
        notificationInfo.largeIcon = icon2 != null ? BitmapUtilsKt.toBitmap(icon2, this.context) : null;
        String packageName2 = statusBarNotification.getPackageName();
        notificationInfo.packageName = packageName2;
        notificationInfo.postTime = statusBarNotification.getPostTime();
        // Each text extra falls back to an empty string when missing or null, so these fields are
        // never null.
        notificationInfo.title = bundle.getCharSequence("android.title", "").toString();
        notificationInfo.text = bundle.getCharSequence("android.text", "").toString();
        notificationInfo.bigText = bundle.getCharSequence("android.bigText", "").toString();
        notificationInfo.bigTitle = bundle.getCharSequence("android.title.big", "").toString();
        notificationInfo.infoText = bundle.getCharSequence("android.infoText", "").toString();
        notificationInfo.subText = bundle.getCharSequence("android.subText", "").toString();
        notificationInfo.summaryText = bundle.getCharSequence("android.summaryText", "").toString();
        CharSequence[] charSequenceArray = bundle.getCharSequenceArray("android.textLines");
        if (charSequenceArray == null) {
            charSequenceArray = new CharSequence[0];
        }
        // Each line is followed by a newline, so the lines a and b give "a\nb\n", and a missing
        // array gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (CharSequence charSequence : charSequenceArray) {
            sb.append(charSequence);
            sb.append("\n");
        }
        if (sb.length() >= 2) {
            int count = sb.length() - 2;
            if (count < 0) {
                count = 0;
            }
            if (count < 0) {
                throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
            }
            // The shortened text is not used; the lines are stored with the trailing newline
            sb.subSequence(0, Math.min(count, sb.length()));
        }
        String sb2 = sb.toString();
        notificationInfo.textLines = sb2;
        PendingIntentCache pendingIntentCache = intentCache;
        Notification notification = statusBarNotification.getNotification();
        // The tap intent is preferred, with the full-screen intent as a fallback. A reader must
        // rebuild the same key from package name and post time: package pkg posted at 5000 ms
        // gives "pkg,5000". A second notification from that package in the same millisecond
        // replaces the first entry.
        PendingIntent pendingIntent = notification.contentIntent != null ? notification.contentIntent : notification.fullScreenIntent;
        synchronized ((Map) pendingIntentCache.intentMap) {
            ((Map) pendingIntentCache.intentMap).put(notificationInfo.packageName + "," + notificationInfo.postTime, pendingIntent);
        }
        NotificationDatabaseHelper notificationDatabaseHelper3 = this.dbHelper;
        SQLiteDatabase writableDatabase = notificationDatabaseHelper3.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(notificationDatabaseHelper3.columnTitle, notificationInfo.title);
        contentValues.put(notificationDatabaseHelper3.columnPackageName, notificationInfo.packageName);
        contentValues.put(notificationDatabaseHelper3.columnText, notificationInfo.text);
        contentValues.put(notificationDatabaseHelper3.columnPostTime, Long.valueOf(notificationInfo.postTime));
        Bitmap pictureBitmap = notificationInfo.picture;
        // Images are stored as byte arrays; a missing image becomes SQL NULL.
        contentValues.put(notificationDatabaseHelper3.columnPicture, pictureBitmap != null ? BitmapUtilsKt.toByteArray(pictureBitmap) : null);
        Bitmap smallIconBitmap = notificationInfo.smallIcon;
        contentValues.put(notificationDatabaseHelper3.columnSmallIcon, smallIconBitmap != null ? BitmapUtilsKt.toByteArray(smallIconBitmap) : null);
        Bitmap largeIconBitmap = notificationInfo.largeIcon;
        contentValues.put(notificationDatabaseHelper3.columnLargeIcon, largeIconBitmap != null ? BitmapUtilsKt.toByteArray(largeIconBitmap) : null);
        contentValues.put(notificationDatabaseHelper3.columnBigText, notificationInfo.bigText);
        contentValues.put(notificationDatabaseHelper3.columnBigTitle, notificationInfo.bigTitle);
        contentValues.put(notificationDatabaseHelper3.columnTextLines, notificationInfo.textLines);
        contentValues.put(notificationDatabaseHelper3.columnInfoText, notificationInfo.infoText);
        contentValues.put(notificationDatabaseHelper3.columnSubText, notificationInfo.subText);
        contentValues.put(notificationDatabaseHelper3.columnSummaryText, notificationInfo.summaryText);
        String packageName3 = notificationInfo.packageName;
        SQLiteDatabase writableDatabase2 = notificationDatabaseHelper3.getWritableDatabase();
        // Keep only the newest entries of this package, leaving room for the new one
        int limit = new PreferenceStore(notificationDatabaseHelper3.context).getInt(1000, "PREF_NOTIFICATION_LIMIT") - 1;
        // The prune runs before the insert, so the new row can't be deleted. With a limit of 1000,
        // the subquery keeps this package's 999 highest ids, and the insert brings the count back
        // to 1000. Rows of other packages are untouched. A stored limit of 1 gives LIMIT 0 and
        // clears the package. A limit of 0 gives LIMIT -1, which SQLite treats as no bound, so
        // nothing is pruned.
        writableDatabase2.execSQL("DELETE from " + notificationDatabaseHelper3.tableName + " WHERE " + notificationDatabaseHelper3.columnId + " NOT IN (SELECT " + notificationDatabaseHelper3.columnId + " FROM " + notificationDatabaseHelper3.tableName + " WHERE " + notificationDatabaseHelper3.columnPackageName + " = ? ORDER BY " + notificationDatabaseHelper3.columnId + " DESC LIMIT " + limit + ") AND " + notificationDatabaseHelper3.columnPackageName + " = ?", new Object[]{packageName3, packageName3});
        long insert = writableDatabase.insert(notificationDatabaseHelper3.tableName, null, contentValues);
        // insert returns the new row id, or -1 if the insert failed, and that value is what
        // receivers get as N_ID.
        Intent intent = new Intent("notify");
        intent.putExtra("N_ID", insert);
        Context context = notificationDatabaseHelper3.context;
        // LocalBroadcastManager delivers only to receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        // Removal only logs; the stored row and the cached intent stay in place.
        Log.i("NotificationService", "Notification Removed");
    }
}
