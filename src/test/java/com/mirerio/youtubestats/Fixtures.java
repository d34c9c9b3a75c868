package com.mirerio.youtubestats;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.*;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.notification.AppInfoLoader;
import app.notification.AppRegistry;
import app.notification.NotificationDatabase;
import com.mirerio.youtubestats.services.NotificationService;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up: installed apps, the app's own loading of them, and notifications posted to the service. */
final class Fixtures {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Builds an activity for the test to drive; closeAll ends it, so that no stale screen outlives its test. */
    static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        STARTED.add(controller);
        return controller;
    }

    /** Starts an activity as the user does; closeAll ends it. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return build(type, intent).setup().get();
    }

    static void closeAll() {
        for (ActivityController<?> c : STARTED) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs non-system apps given as package, label pairs. */
    static void install(String... pairs) {
        install(0, pairs);
    }

    /** Installs apps with the given ApplicationInfo flags (e.g. FLAG_SYSTEM), given as package, label pairs. */
    static void install(int flags, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            PackageInfo info = new PackageInfo();
            info.packageName = pairs[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pairs[i];
            info.applicationInfo.nonLocalizedLabel = pairs[i + 1];
            info.applicationInfo.flags = flags;
            shadowOf(app().getPackageManager()).installPackage(info);
        }
    }

    /** Lets the loading started with the application end, then empties the process-wide registry. */
    static void resetRegistry() {
        await(Fixtures::loadersDone);
        AppRegistry.listeners.clear();
        ShadowLooper.idleMainLooper();
        AppRegistry.loaded = false;
        AppRegistry.appInfoByPackage.clear();
    }

    /** Runs the app's start-up loading of installed apps again and waits until it reports the apps loaded. */
    static void loadApps() {
        app().onCreate();
        awaitApps();
    }

    /** Waits until the loading already started reports the apps loaded and every loader has ended. */
    static void awaitApps() {
        await(() -> AppRegistry.loaded && loadersDone());
        ShadowLooper.idleMainLooper();
    }

    /** Every AppInfoLoader has run to its end, including its completion callback. */
    static boolean loadersDone() {
        return AppInfoLoader.callCounter == AppInfoLoader.constructorCallCounter && Thread.getAllStackTraces().values()
                .stream().flatMap(Arrays::stream).noneMatch(f -> f.getClassName().equals(AppInfoLoader.class.getName()));
    }

    static void installAndLoad(String... pairs) {
        install(pairs);
        resetRegistry();
        loadApps();
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static Bitmap bitmap(int size) {
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    static Notification.Builder notification(String title, String text) {
        return new Notification.Builder(app(), "test").setContentTitle(title).setContentText(text)
                .setSmallIcon(Icon.createWithBitmap(bitmap(4)));
    }

    static PendingIntent tapIntent(String action) {
        return PendingIntent.getActivity(app(), 0, new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE);
    }

    /** Posts a notification to the app's NotificationService as the system does. */
    static void post(String pkg, long postTime, Notification.Builder builder) {
        post(Robolectric.buildService(NotificationService.class).create().get(), pkg, postTime, builder);
    }

    /** Posts a notification to an already running NotificationService. */
    static void post(NotificationService service, String pkg, long postTime, Notification.Builder builder) {
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, (int) postTime, null, 10001, 0,
                builder.build(), Process.myUserHandle(), null, postTime));
        ShadowLooper.idleMainLooper();
    }

    /** Blocks packages as BlockNotificationActivity stores them: one ExceptionTable row each. */
    static void block(String... packages) {
        NotificationDatabase db = new NotificationDatabase(app());
        for (String pkg : packages) {
            ContentValues row = new ContentValues();
            row.put(db.packageNameColumn, pkg);
            db.getWritableDatabase().insert(db.exceptionTable, null, row);
        }
    }

    /** The first column of a query on the app's database. */
    static List<String> query(String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor cursor = new NotificationDatabase(app()).getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                out.add(cursor.getString(0));
            }
        }
        return out;
    }

    /** Lays out a list (without item animations) so that its rows exist as views. */
    static RecyclerView layout(RecyclerView list) {
        list.setItemAnimator(null);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }
}
