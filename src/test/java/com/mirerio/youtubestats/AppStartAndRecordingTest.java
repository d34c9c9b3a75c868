package com.mirerio.youtubestats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.model.AppInfo;
import app.notification.AppInfoLoader;
import app.notification.AppRegistry;
import app.notification.DateFormats;
import app.notification.NotificationDatabase;
import app.notification.PreferenceStore;

import com.mirerio.youtubestats.services.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1-2: app start (date format, installed-app registry) and recording posted notifications. */
@RunWith(RobolectricTestRunner.class)
public class AppStartAndRecordingTest {
    private Application app;
    private NotificationService service;
    private NotificationDatabase db;
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("com.example.chat", "Chat", 0);
        install("com.example.mail", "Mail", 0);
        install("com.example.sys", "Sys", ApplicationInfo.FLAG_SYSTEM);
        service = Robolectric.buildService(NotificationService.class).create().get();
        db = new NotificationDatabase(app);
        prefs = new PreferenceStore(app);
    }

    /** Job 1: the saved date format is applied, 101 apps load in two chunks, listeners run on the main thread. */
    @Test
    public void appStartAppliesDateFormatAndLoadsInstalledApps() {
        waitFor(() -> AppInfoLoader.callCounter == AppInfoLoader.constructorCallCounter && Thread.getAllStackTraces()
                .values().stream().flatMap(Arrays::stream).noneMatch(f -> f.getClassName().endsWith("AppInfoLoader")));
        ShadowLooper.idleMainLooper();
        int installed = app.getPackageManager().getInstalledPackages(0).size();
        for (int i = installed; i < 101; i++) {
            install("com.example.app" + i, "App " + i, 0);
        }
        prefs.putInt("pref_date_format", 2);
        AppRegistry.loaded = false;
        AppRegistry.listeners.clear();
        List<Thread> calls = new ArrayList<>();
        AppRegistry.register(() -> calls.add(Thread.currentThread()));
        int loadersBefore = AppInfoLoader.constructorCallCounter;

        app.onCreate();
        assertEquals(DateFormats.DATE_PATTERNS.get(2), DateFormats.DATE_FORMAT.toPattern());
        assertEquals(loadersBefore + 2, AppInfoLoader.constructorCallCounter);
        waitFor(() -> !calls.isEmpty());
        assertTrue(AppRegistry.loaded);
        assertEquals(1, calls.size());
        assertSame(Looper.getMainLooper().getThread(), calls.get(0));
        AppInfo chat = (AppInfo) AppRegistry.appInfoByPackage.get("com.example.chat");
        assertEquals("Chat", chat.appName);
        assertEquals("com.example.chat", chat.packageName);
        assertNotNull(chat.icon);
        assertEquals("App 100", ((AppInfo) AppRegistry.appInfoByPackage.get("com.example.app100")).appName);

        List<Thread> late = new ArrayList<>();
        AppRegistry.register(() -> late.add(Thread.currentThread()));
        assertEquals(1, late.size());
    }

    /** Job 2: a notification is stored with every field, icons as PNG, and "notify" carries its row id. */
    @Test
    public void postedNotificationIsStoredAndBroadcast() {
        List<Long> ids = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ids.add(intent.getLongExtra("N_ID", 0));
            }
        }, new IntentFilter("notify"));
        Notification n = builder("Hello").setContentTitle("Ann").setSubText("sub").setContentInfo("info")
                .setLargeIcon(bitmap(Color.BLUE, 6)).build();
        n.extras.putCharSequence("android.bigText", "big text");
        n.extras.putCharSequence("android.title.big", "big title");
        n.extras.putCharSequence("android.summaryText", "summary");
        n.extras.putCharSequenceArray("android.textLines", new CharSequence[]{"a", "b"});
        n.extras.putParcelable("android.picture", bitmap(Color.GREEN, 8));
        post("com.example.chat", n, 5000);
        ShadowLooper.idleMainLooper();

        try (Cursor c = db.queryAllNotifications()) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(List.of(c.getLong(0)), ids);
            assertEquals("Ann", c.getString(c.getColumnIndex("title")));
            assertEquals("com.example.chat", c.getString(c.getColumnIndex("packageName")));
            assertEquals("Hello", c.getString(c.getColumnIndex("message")));
            assertEquals(5000, c.getLong(c.getColumnIndex("postTime")));
            assertEquals("big text", c.getString(c.getColumnIndex("big_text")));
            assertEquals("big title", c.getString(c.getColumnIndex("big_title")));
            assertEquals("a\nb\n", c.getString(c.getColumnIndex("extra_text")));
            assertEquals("info", c.getString(c.getColumnIndex("info_text")));
            assertEquals("sub", c.getString(c.getColumnIndex("sub_text")));
            assertEquals("summary", c.getString(c.getColumnIndex("summary_text")));
            assertPng(c.getBlob(c.getColumnIndex("small_icon")), 4);
            assertPng(c.getBlob(c.getColumnIndex("large_icon")), 6);
            assertPng(c.getBlob(c.getColumnIndex("big_picture")), 8);
        }
    }

    /** Ongoing and system-app notifications are dropped by default and kept once their preference is off. */
    @Test
    public void ongoingAndSystemAppNotificationsFollowTheirPreferences() {
        post("com.example.chat", builder("ongoing").setOngoing(true).build(), 1000);
        post("com.example.sys", builder("system").build(), 1000);
        assertEquals(0, count(null));
        prefs.putBoolean("pref_ongoing_notification", false);
        prefs.putBoolean("pref_exclude_system_notification", false);
        post("com.example.chat", builder("ongoing").setOngoing(true).build(), 1000);
        post("com.example.sys", builder("system").build(), 1000);
        assertEquals(1, count("com.example.chat"));
        assertEquals(1, count("com.example.sys"));
    }

    /** The same text within 60 s is dropped, whatever the package; after 60 s it is stored again. */
    @Test
    public void sameTextWithinSixtySecondsIsDropped() {
        post("com.example.chat", builder("Hi").build(), 100_000);
        post("com.example.mail", builder("Hi").build(), 159_000);
        post("com.example.chat", builder("Hi").build(), 130_000);
        assertEquals(1, count(null));
        post("com.example.chat", builder("Hi").build(), 160_001);
        post("com.example.chat", builder("Other").build(), 160_002);
        assertEquals(3, count("com.example.chat"));
    }

    /** A package in ExceptionTable is not recorded; others still are. */
    @Test
    public void blockedPackageIsNotRecorded() {
        ContentValues blocked = new ContentValues();
        blocked.put(db.packageNameColumn, "com.example.chat");
        db.getWritableDatabase().insert(db.exceptionTable, null, blocked);
        post("com.example.chat", builder("one").build(), 1000);
        post("com.example.mail", builder("two").build(), 1000);
        assertEquals(0, count("com.example.chat"));
        assertEquals(1, count("com.example.mail"));
    }

    /** PREF_NOTIFICATION_LIMIT keeps the newest rows of the posting package only. */
    @Test
    public void limitPrunesOldestRowsOfThatPackage() {
        prefs.putInt("PREF_NOTIFICATION_LIMIT", 3);
        post("com.example.mail", builder("m").build(), 1);
        for (int i = 1; i <= 5; i++) {
            post("com.example.chat", builder("c" + i).build(), 100_000L * i);
        }
        assertEquals(1, count("com.example.mail"));
        List<String> kept = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT message FROM NotificationTable WHERE packageName='com.example.chat' ORDER BY id", null)) {
            while (c.moveToNext()) {
                kept.add(c.getString(0));
            }
        }
        assertEquals(List.of("c3", "c4", "c5"), kept);
    }

    /** The tap intent is cached under "package,postTime": content intent first, full-screen intent second. */
    @Test
    public void tapIntentIsCachedUnderPackageAndPostTime() {
        PendingIntent content = PendingIntent.getActivity(app, 1, new Intent("content"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent full = PendingIntent.getActivity(app, 2, new Intent("full"), PendingIntent.FLAG_IMMUTABLE);
        post("com.example.chat", builder("a").setContentIntent(content).setFullScreenIntent(full, true).build(), 7001);
        post("com.example.chat", builder("b").setFullScreenIntent(full, true).build(), 7002);
        post("com.example.chat", builder("c").build(), 7003);
        assertSame(content, NotificationService.PENDING_INTENTS.entries.get("com.example.chat,7001"));
        assertSame(full, NotificationService.PENDING_INTENTS.entries.get("com.example.chat,7002"));
        assertFalse(NotificationService.PENDING_INTENTS.entries.containsKey("com.example.chat,7003"));
    }

    private void install(String pkg, String label, int flags) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        ai.flags = flags;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        shadowOf(app.getPackageManager()).installPackage(pi);
    }

    private Notification.Builder builder(String text) {
        return new Notification.Builder(app, "c").setContentText(text)
                .setSmallIcon(Icon.createWithBitmap(bitmap(Color.RED, 4)));
    }

    private void post(String pkg, Notification n, long postTime) {
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, n,
                Process.myUserHandle(), null, postTime));
    }

    private int count(String pkg) {
        String where = pkg == null ? "" : " WHERE packageName='" + pkg + "'";
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT id FROM NotificationTable" + where, null)) {
            return c.getCount();
        }
    }

    private static Bitmap bitmap(int color, int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static void assertPng(byte[] bytes, int size) {
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(bytes, 4));
        assertEquals(size, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        do {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        assertTrue(done.getAsBoolean());
    }
}
