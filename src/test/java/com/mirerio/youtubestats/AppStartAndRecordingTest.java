/*
 * Robolectric tests drive app start and NotificationService's recording of posted notifications,
 * then check the results in AppRegistry, NotificationTable and the broadcasts the service sends.
 * setUp installs two ordinary apps and one app flagged as a system app, creates the service
 * through its lifecycle, and opens the database and preference store that every test shares. Each
 * recording test posts through the same service instance with a chosen package and post time, then
 * counts or queries stored rows. Preferences are written before the posts they should affect,
 * because the assertions show the service applies them as each notification arrives.
 */
package com.mirerio.youtubestats;

import static com.mirerio.youtubestats.Fixtures.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** App start (date format, installed-app registry) and recording posted notifications. */
@RunWith(RobolectricTestRunner.class)
public class AppStartAndRecordingTest {
    private Application app;
    private NotificationService service;
    private NotificationDatabase db;
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        app = app();
        install("com.example.chat", "Chat", "com.example.mail", "Mail");
        // FLAG_SYSTEM marks com.example.sys as a system app, which the ongoing/system test needs
        // so that its notification is dropped by default.
        install(ApplicationInfo.FLAG_SYSTEM, "com.example.sys", "Sys");
        // create() runs the service's onCreate, so the tests post to a service that has been
        // through its start-up.
        service = Robolectric.buildService(NotificationService.class).create().get();
        db = new NotificationDatabase(app);
        prefs = new PreferenceStore(app);
    }

    /** The saved date format is applied, 101 apps load in two chunks, listeners run on the main thread. */
    @Test
    public void appStartAppliesDateFormatAndLoadsInstalledApps() {
        // Loading started by the test application is allowed to finish and its main-thread
        // callbacks are drained first, so they cannot add entries to the calls list registered
        // below.
        await(Fixtures::loadersDone);
        ShadowLooper.idleMainLooper();
        // The loop tops up the installed packages to 101 in total; if 101 or more are already
        // installed it adds none, and the test expects exactly two AppInfoLoader instances for
        // that number.
        int installed = app.getPackageManager().getInstalledPackages(0).size();
        for (int i = installed; i < 101; i++) {
            install("com.example.app" + i, "App " + i);
        }
        prefs.putInt("pref_date_format", 2);
        // AppRegistry's fields are static and outlive each test, so it is marked unloaded and its
        // listeners cleared to make onCreate load again and to leave only this test's listener.
        AppRegistry.loaded = false;
        AppRegistry.listeners.clear();
        List<Thread> calls = new ArrayList<>();
        AppRegistry.register(() -> calls.add(Thread.currentThread()));
        // The constructor counter is static and cumulative, so only the difference from this
        // snapshot is checked.
        int loadersBefore = AppInfoLoader.constructorCallCounter;

        app.onCreate();
        // The stored value 2 from pref_date_format selects entry 2 of DATE_PATTERNS as the active
        // pattern.
        assertEquals(DateFormats.DATE_PATTERNS.get(2), DateFormats.DATE_FORMAT.toPattern());
        assertEquals(loadersBefore + 2, AppInfoLoader.constructorCallCounter);
        // Listeners run after the background load, so the test polls until the first call arrives
        // instead of checking at once.
        await(() -> !calls.isEmpty());
        assertTrue(AppRegistry.loaded);
        // A single call even though two loaders ran shows that listeners fire once per completed
        // load, not once per loader.
        assertEquals(1, calls.size());
        assertSame(Looper.getMainLooper().getThread(), calls.get(0));
        AppInfo chat = (AppInfo) AppRegistry.appInfoByPackage.get("com.example.chat");
        assertEquals("Chat", chat.appName);
        assertEquals("com.example.chat", chat.packageName);
        assertNotNull(chat.icon);
        assertEquals("App 100", ((AppInfo) AppRegistry.appInfoByPackage.get("com.example.app100")).appName);

        // Registering after loaded is true runs the listener at once, since its list holds one
        // entry without any waiting or looper idling.
        List<Thread> late = new ArrayList<>();
        AppRegistry.register(() -> late.add(Thread.currentThread()));
        assertEquals(1, late.size());
    }

    /** A notification is stored with every field, icons as PNG, and "notify" carries its row id. */
    @Test
    public void postedNotificationIsStoredAndBroadcast() {
        // Each "notify" broadcast adds its N_ID extra to ids, or 0 if the extra is missing.
        List<Long> ids = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ids.add(intent.getLongExtra("N_ID", 0));
            }
        }, new IntentFilter("notify"));
        // These keys are the platform's notification extra names for big text, big title, summary
        // text, text lines and big picture.
        Bundle extras = new Bundle();
        extras.putCharSequence("android.bigText", "big text");
        extras.putCharSequence("android.title.big", "big title");
        extras.putCharSequence("android.summaryText", "summary");
        extras.putCharSequenceArray("android.textLines", new CharSequence[]{"a", "b"});
        extras.putParcelable("android.picture", bitmap(8));
        // Post time 5000 is checked back from the postTime column, and bitmap(6) becomes the large
        // icon.
        post(service, "com.example.chat", 5000, notification("Ann", "Hello").setSubText("sub").setContentInfo("info")
                .setLargeIcon(bitmap(6)).addExtras(extras));

        try (Cursor c = db.queryAllNotifications()) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The broadcast carries the new row's id from column 0, and exactly one broadcast
            // arrived.
            assertEquals(List.of(c.getLong(0)), ids);
            assertEquals("Ann", c.getString(c.getColumnIndex("title")));
            assertEquals("com.example.chat", c.getString(c.getColumnIndex("packageName")));
            assertEquals("Hello", c.getString(c.getColumnIndex("message")));
            assertEquals(5000, c.getLong(c.getColumnIndex("postTime")));
            assertEquals("big text", c.getString(c.getColumnIndex("big_text")));
            assertEquals("big title", c.getString(c.getColumnIndex("big_title")));
            // Text lines a and b are stored with each line followed by a newline, giving "a\nb\n".
            assertEquals("a\nb\n", c.getString(c.getColumnIndex("extra_text")));
            assertEquals("info", c.getString(c.getColumnIndex("info_text")));
            assertEquals("sub", c.getString(c.getColumnIndex("sub_text")));
            assertEquals("summary", c.getString(c.getColumnIndex("summary_text")));
            // Each icon column holds a PNG whose decoded width matches the size of the bitmap
            // behind it.
            assertPng(c.getBlob(c.getColumnIndex("small_icon")), 4);
            assertPng(c.getBlob(c.getColumnIndex("large_icon")), 6);
            assertPng(c.getBlob(c.getColumnIndex("big_picture")), 8);
        }
    }

    /** Ongoing and system-app notifications are dropped by default and kept once their preference is off. */
    @Test
    public void ongoingAndSystemAppNotificationsFollowTheirPreferences() {
        post(service, "com.example.chat", 1000, notification(null, "ongoing").setOngoing(true));
        post(service, "com.example.sys", 1000, notification(null, "system"));
        // With default preferences both the ongoing notification and the system app's notification
        // are dropped.
        assertEquals(0, count(null));
        // With both preferences off, the same two posts are each stored once.
        prefs.putBoolean("pref_ongoing_notification", false);
        prefs.putBoolean("pref_exclude_system_notification", false);
        post(service, "com.example.chat", 1000, notification(null, "ongoing").setOngoing(true));
        post(service, "com.example.sys", 1000, notification(null, "system"));
        assertEquals(1, count("com.example.chat"));
        assertEquals(1, count("com.example.sys"));
    }

    /** The same text within 60 s is dropped, whatever the package; after 60 s it is stored again. */
    @Test
    public void sameTextWithinSixtySecondsIsDropped() {
        // Traced: "Hi" at 100000 is stored; at 159000 (59 s later, another package) and at 130000
        // it is dropped. At 160001 it is stored, although the dropped post at 159000 was only 1 s
        // earlier, so the 60 s window counts from the last stored copy. "Other" differs in text
        // and is stored, giving 3 chat rows.
        post(service, "com.example.chat", 100_000, notification(null, "Hi"));
        post(service, "com.example.mail", 159_000, notification(null, "Hi"));
        post(service, "com.example.chat", 130_000, notification(null, "Hi"));
        assertEquals(1, count(null));
        post(service, "com.example.chat", 160_001, notification(null, "Hi"));
        post(service, "com.example.chat", 160_002, notification(null, "Other"));
        assertEquals(3, count("com.example.chat"));
    }

    /** A package in ExceptionTable is not recorded; others still are. */
    @Test
    public void blockedPackageIsNotRecorded() {
        block("com.example.chat");
        post(service, "com.example.chat", 1000, notification(null, "one"));
        post(service, "com.example.mail", 1000, notification(null, "two"));
        assertEquals(0, count("com.example.chat"));
        assertEquals(1, count("com.example.mail"));
    }

    /** PREF_NOTIFICATION_LIMIT keeps the newest rows of the posting package only. */
    @Test
    public void limitPrunesOldestRowsOfThatPackage() {
        // With a limit of 3, the mail row survives five chat posts, and chat keeps only its three
        // newest rows, c3 to c5, so pruning counts rows per package.
        prefs.putInt("PREF_NOTIFICATION_LIMIT", 3);
        post(service, "com.example.mail", 1, notification(null, "m"));
        for (int i = 1; i <= 5; i++) {
            // Posts 100 s apart with distinct texts keep the duplicate filter from dropping any of
            // them.
            post(service, "com.example.chat", 100_000L * i, notification(null, "c" + i));
        }
        assertEquals(1, count("com.example.mail"));
        assertEquals(List.of("c3", "c4", "c5"),
                query("SELECT message FROM NotificationTable WHERE packageName='com.example.chat' ORDER BY id"));
    }

    /** The tap intent is cached under "package,postTime": content intent first, full-screen intent second. */
    @Test
    public void tapIntentIsCachedUnderPackageAndPostTime() {
        // At 7001 both intents are set and the content intent is kept; at 7002 only the
        // full-screen intent exists; at 7003 neither exists, so no entry is made.
        PendingIntent content = tapIntent("content");
        PendingIntent full = tapIntent("full");
        post(service, "com.example.chat", 7001,
                notification(null, "a").setContentIntent(content).setFullScreenIntent(full, true));
        post(service, "com.example.chat", 7002, notification(null, "b").setFullScreenIntent(full, true));
        post(service, "com.example.chat", 7003, notification(null, "c"));
        assertSame(content, NotificationService.PENDING_INTENTS.entries.get("com.example.chat,7001"));
        assertSame(full, NotificationService.PENDING_INTENTS.entries.get("com.example.chat,7002"));
        assertFalse(NotificationService.PENDING_INTENTS.entries.containsKey("com.example.chat,7003"));
    }

    /**
     * A null package counts every row; otherwise only that package's rows are counted.
     */
    private int count(String pkg) {
        String where = pkg == null ? "" : " WHERE packageName='" + pkg + "'";
        return query("SELECT id FROM NotificationTable" + where).size();
    }

    private static void assertPng(byte[] bytes, int size) {
        // A PNG always starts with the byte 0x89 followed by "PNG", so the first four bytes
        // identify the format.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(bytes, 4));
        // Only the decoded width is compared; the height is not checked.
        assertEquals(size, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }
}
