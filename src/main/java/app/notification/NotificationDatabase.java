/*
 * Manages one SQLite database of four tables: stored notifications, excepted package names, group
 * names, and rows linking each group to a package. saveGroup writes groups, and getGroupNames,
 * getGroupPackages and groupExists read them back. getNotificationsForGroup matches notifications
 * to a group's packages through a subquery. Most queries are built by concatenating table and
 * column names, and group names are quoted after each single quote is doubled, while
 * deleteException binds its argument. Methods that return a Cursor leave closing it to the caller,
 * and the ones that return a list or a boolean close their own cursor.
 */
package app.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDatabase extends SQLiteOpenHelper {
    public final Context context;
    public final String notificationTable;
    public final String exceptionTable;
    public final String groupTable;
    public final String groupAppsTable;
    /**
     * Each column-name field must stay equal to the name written literally in the CREATE TABLE
     * strings, because those strings do not use the fields.
     */
    public final String idColumn;
    public final String titleColumn;
    public final String packageNameColumn;
    public final String messageColumn;
    public final String postTimeColumn;
    public final String bigPictureColumn;
    public final String smallIconColumn;
    public final String largeIconColumn;
    public final String bigTextColumn;
    public final String bigTitleColumn;
    public final String extraTextColumn;
    public final String infoTextColumn;
    public final String subTextColumn;
    public final String summaryTextColumn;
    public final String groupNameColumn;
    public final String createNotificationTableSql;
    public final String createExceptionTableSql;
    public final String createGroupTableSql;
    public final String createGroupAppsTableSql;

    public NotificationDatabase(Context context) {
        // Schema version 1 goes to the helper, which compares it with the stored version to decide
        // whether onCreate or onUpgrade runs.
        super(context, "NotificationDataBase", null, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.notificationTable = "NotificationTable";
        this.exceptionTable = "ExceptionTable";
        this.groupTable = "GroupTable";
        this.groupAppsTable = "GroupAppsTable";
        this.idColumn = "id";
        this.titleColumn = "title";
        this.packageNameColumn = "packageName";
        this.messageColumn = "message";
        this.postTimeColumn = "postTime";
        this.bigPictureColumn = "big_picture";
        this.smallIconColumn = "small_icon";
        this.largeIconColumn = "large_icon";
        this.bigTextColumn = "big_text";
        this.bigTitleColumn = "big_title";
        this.extraTextColumn = "extra_text";
        this.infoTextColumn = "info_text";
        this.subTextColumn = "sub_text";
        this.summaryTextColumn = "summary_text";
        this.groupNameColumn = "groupName";
        // postTime is the INTEGER column that sorts rows newest first and is compared with epoch
        // milliseconds in getRecentNotifications, and the three image columns are BLOBs.
        this.createNotificationTableSql = "CREATE TABLE IF NOT EXISTS NotificationTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, packageName TEXT, message TEXT, postTime INTEGER, big_picture BLOB, small_icon BLOB, large_icon BLOB, big_text TEXT, big_title TEXT, extra_text TEXT, info_text TEXT, sub_text TEXT, summary_text TEXT)";
        this.createExceptionTableSql = "CREATE TABLE IF NOT EXISTS ExceptionTable (packageName TEXT PRIMARY KEY NOT NULL)";
        this.createGroupTableSql = "CREATE TABLE IF NOT EXISTS GroupTable (groupName TEXT PRIMARY KEY NOT NULL)";
        // IF NOT EXISTS makes each statement harmless on a database that already has the table;
        // GroupAppsTable's columns run id, groupName, packageName, the order getGroupPackages
        // relies on when it reads index 2.
        this.createGroupAppsTableSql = "CREATE TABLE IF NOT EXISTS GroupAppsTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, groupName TEXT, packageName TEXT default '')";
    }

    /**
     * Adds one GroupTable row for the name and one GroupAppsTable row for each selected package,
     * all with the same groupName. groupName is GroupTable's primary key, and
     * SQLiteDatabase.insert reports a conflict by returning -1 rather than throwing, so saving an
     * existing name still adds its package rows.
     */
    public final void saveGroup(String text, ArrayList<String> selected) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(selected, "selected");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(this.groupNameColumn, text);
        writableDatabase.insert(this.groupTable, null, contentValues);
        Iterator<String> it = selected.iterator();
        while (it.hasNext()) {
            String next = it.next();
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put(this.groupNameColumn, text);
            contentValues2.put(this.packageNameColumn, next);
            writableDatabase.insert(this.groupAppsTable, null, contentValues2);
        }
    }

    /**
     * Returns every notification, newest first. If rawQuery throws SQLiteException, the catch
     * block runs the same text through execSQL, which yields no cursor, so null is returned unless
     * that call throws too.
     */
    public final Cursor queryAllNotifications() {
        String str = "SELECT * FROM " + this.notificationTable + "     ORDER BY " + this.postTimeColumn + " DESC";
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery(str, null);
        } catch (SQLiteException e) {
            readableDatabase.execSQL(str);
        }
        return cursor;
    }

    public final ArrayList getGroupPackages(String groupName) {
        // Doubling single quotes keeps the name inside the SQL literal: a group called Kid's Apps
        // is matched as 'Kid''s Apps'.
        String escapedName = groupName.replace("'", "''");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        StringBuilder sb = new StringBuilder("SELECT * FROM ");
        sb.append(this.groupAppsTable);
        sb.append(" WHERE ");
        sb.append(this.groupNameColumn);
        sb.append("='");
        sb.append(escapedName);
        sb.append("'");
        Cursor rawQuery = readableDatabase.rawQuery(sb.toString(), null);
        ArrayList arrayList = new ArrayList();
        // moveToFirst is false on an empty result, so an unknown group gives an empty list; column
        // 2 is packageName.
        if (rawQuery.moveToFirst()) {
            do {
                String string = rawQuery.getString(2);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                arrayList.add(string);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    public final ArrayList getGroupNames() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        StringBuilder sb = new StringBuilder("SELECT * FROM ");
        sb.append(this.groupTable);
        Cursor rawQuery = readableDatabase.rawQuery(sb.toString(), null);
        ArrayList arrayList = new ArrayList();
        if (rawQuery.moveToFirst()) {
            do {
                // Column 0 is groupName, the only column in GroupTable.
                String string = rawQuery.getString(0);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                arrayList.add(string);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * The subquery collects the group's package names and the outer query keeps notifications
     * whose packageName is among them, newest first; a group with no packages yields an empty
     * cursor.
     */
    public final Cursor getNotificationsForGroup(String groupName) {
        String escapedName = groupName.replace("'", "''");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        StringBuilder sb = new StringBuilder("SELECT * FROM ");
        sb.append(this.notificationTable);
        sb.append(" WHERE ");
        sb.append(this.packageNameColumn);
        sb.append(" IN (SELECT ");
        sb.append(this.packageNameColumn);
        sb.append(" FROM ");
        sb.append(this.groupAppsTable);
        sb.append(" WHERE ");
        sb.append(this.groupNameColumn);
        sb.append("='");
        sb.append(escapedName);
        sb.append("') ORDER BY ");
        sb.append(this.postTimeColumn);
        sb.append(" DESC");
        Cursor rawQuery = readableDatabase.rawQuery(sb.toString(), null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        return rawQuery;
    }

    public final Cursor getRecentNotifications() {
        // getInstance uses the default time zone, so the cutoff is local midnight, written into
        // the SQL as epoch milliseconds.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        // The cutoff is midnight at the start of yesterday, so at 15:30 on the 10th it is 00:00 on
        // the 9th. The strict comparison excludes a row posted exactly at that midnight.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String str = "SELECT * FROM " + this.notificationTable + " WHERE " + this.postTimeColumn + " > " + calendar.getTimeInMillis() + "     ORDER BY " + this.postTimeColumn + " DESC";
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = readableDatabase.rawQuery(str, null);
        } catch (SQLiteException e) {
            // A SQLiteException on the query leaves cursor null here too, as in
            // queryAllNotifications.
            readableDatabase.execSQL(str);
        }
        return cursor;
    }

    public final boolean groupExists(String groupName) {
        String escapedName = groupName.replace("'", "''");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        StringBuilder sb = new StringBuilder("SELECT * FROM ");
        sb.append(this.groupTable);
        sb.append(" WHERE ");
        sb.append(this.groupNameColumn);
        sb.append("='");
        sb.append(escapedName);
        sb.append("'");
        Cursor rawQuery = readableDatabase.rawQuery(sb.toString(), null);
        // Because groupName is the primary key, at most one row can match.
        boolean exists = rawQuery.getCount() > 0;
        rawQuery.close();
        return exists;
    }

    public final void deleteException(String packageName) {
        // The ? placeholder binds packageName, so no quote escaping is needed; a name that is not
        // in the table deletes nothing.
        getWritableDatabase().execSQL("DELETE from " + this.exceptionTable + " where " + this.packageNameColumn + "=?", new Object[]{packageName});
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL(this.createExceptionTableSql);
        }
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL(this.createNotificationTableSql);
        }
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL(this.createGroupTableSql);
        }
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL(this.createGroupAppsTableSql);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onOpen(SQLiteDatabase sQLiteDatabase) {
        super.onOpen(sQLiteDatabase);
        // On API 28 and later, write-ahead logging is turned off each time the database opens, and
        // checkNotNull throws if the database passed in is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Intrinsics.checkNotNull(sQLiteDatabase);
            sQLiteDatabase.disableWriteAheadLogging();
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }
}
