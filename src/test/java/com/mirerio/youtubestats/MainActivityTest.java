/*
 * Exercises the main screen as the launcher intent opens it: first-run introduction, theme codes,
 * both notification tabs, the biometric lock, permission dialogs, toolbar, drawer and exit
 * confirmation. Tests seed state by writing the "prefs" preferences and inserting rows straight
 * into NotificationTable. They then launch through launched(), which idles the main looper so
 * posted layout and loading work has run before views are read. Lists are refreshed with local
 * broadcasts, and started() clears earlier recorded starts so the intent it returns belongs to one
 * action only. The tall screen qualifier gives the lists room to create a view for every row the
 * tests count.
 */
package com.mirerio.youtubestats;

import static com.mirerio.youtubestats.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.mirerio.youtubestats.activities.*;
import com.mirerio.youtubestats.services.NotificationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.TimeUnit;

import app.binding.MainBindingBase;
import app.dialogs.ConfirmationDialog;
import app.fragments.NotificationsFragment;
import app.notification.*;

/** The main screen started from the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MainActivityTest {
    /**
     * The application of the running test, used for preferences, the database and recorded starts.
     */
    private final Application app = app();

    @After
    public void tearDown() {
        // Also destroys the several activities that one test can launch, as the theme and
        // biometric tests do.
        closeAll();
    }

    /**
     * Returns the controller so a test can recreate the activity; the looper is idled after setup
     * so posted work has finished.
     */
    private ActivityController<MainActivity> launched() {
        ActivityController<MainActivity> c = build(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    private MainActivity launch() {
        return launched().get();
    }

    /**
     * The preferences file the screen reads its settings from; the tests write it with commit, so
     * values are stored before the next launch reads them.
     */
    private SharedPreferences prefs() { return app.getSharedPreferences("prefs", 0); }

    /**
     * Clears earlier recorded starts, runs the action, idles the looper for posted work, and
     * returns the first activity intent started afterwards, or null if none.
     */
    private Intent started(Runnable action) {
        shadowOf(app).clearNextStartedActivities();
        action.run();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Writes a row with the column names the tabs read; picture may be null for a row without an
     * image.
     */
    private void insert(String pkg, String title, long time, byte[] picture) {
        ContentValues v = new ContentValues();
        v.put("title", title); v.put("packageName", pkg); v.put("message", "text of " + title);
        v.put("postTime", time); v.put("big_picture", picture);
        new NotificationDatabase(app).getWritableDatabase().insert("NotificationTable", null, v);
    }

    private static RecyclerView list(Fragment tab) { return tab.requireView().findViewById(R.id.rvNotifications); }

    private static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

    /**
     * Returns a View visibility constant such as VISIBLE or GONE.
     */
    private static int shown(View row, int id) { return row.findViewById(id).getVisibility(); }

    /**
     * Local broadcast delivery is posted to the main thread, so the looper is idled before the
     * caller checks the lists.
     */
    private static void broadcast(Context c, String action) {
        LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
    }

    /** First run opens the introduction on top of the built layout; a later run does not. */
    @Test
    public void launchOpensIntroductionOnFirstRunOnly() {
        MainActivity first = launch();
        Intent intro = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), intro.getComponent().getClassName());
        // The introduction is requested with exactly CLEAR_TOP and SINGLE_TOP, and the layout is
        // still built behind it with both empty tabs showing their empty view.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intro.getFlags());
        assertSame(first.getBinding().getRoot(), ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, shown(first.todayFragment.requireView(), R.id.ll_no_notifications));
        assertEquals(View.VISIBLE, shown(first.allFragment.requireView(), R.id.ll_no_notifications));

        // With the first-time flag cleared the next launch requests nothing but still builds the
        // page tabs.
        prefs().edit().putBoolean("PREF_IS_FIRST_TIME1", false).commit();
        MainActivity later = launch();
        assertNull(shadowOf(later).getNextStartedActivity());
        assertNotNull(later.findViewById(R.id.tbl_pages));
    }

    /** DarkModeStatus 0/1/2 sets follow-system/light/dark; another value leaves the mode alone. */
    @Test
    public void savedThemeCodeSetsNightMode() {
        // Pairs of a stored code and the expected night mode. Code 7 runs right after code 0, so
        // it expects the same mode that code 0 left behind.
        int[][] cases = {{1, AppCompatDelegate.MODE_NIGHT_NO}, {2, AppCompatDelegate.MODE_NIGHT_YES},
                {0, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}, {7, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        for (int[] c : cases) {
            prefs().edit().putInt("darkModeStatus", c[0]).commit();
            launch();
            assertEquals("code " + c[0], c[1], AppCompatDelegate.getDefaultNightMode());
            // Destroys this launch before the next code, so each case reads its code in a new
            // activity.
            closeAll();
        }
    }

    /** Both tabs list rows with headers, names, icons, time, filters; refresh on notify, update and app load. */
    @Test
    public void tabsShowStoredNotificationsAndRefresh() {
        // Waits for the start-up loading to end before the registry is emptied, so a late load
        // cannot refill it while the first checks expect no app names.
        awaitApps();
        String own = app.getPackageName();
        String appName = app.getString(R.string.app_name);
        AppRegistry.appInfoByPackage.clear();
        AppRegistry.loaded = false;
        prefs().edit().putBoolean("pref_smart_filter", true).commit();
        // ten is today at 10 o'clock. Rows go in at 11:00 today, at 10:00 today for an uninstalled
        // package with a 4-pixel PNG, and five days earlier: today lists the first two, all lists
        // all three.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 10);
        long ten = cal.getTimeInMillis();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap(4).compress(Bitmap.CompressFormat.PNG, 100, png);
        insert(own, appName, ten + 3_600_000L, null);
        insert("com.example.gone", "Hello", ten, png.toByteArray());
        insert(own, "Old", ten - 5 * 86_400_000L, null);

        MainActivity a = launch();
        RecyclerView today = list(a.todayFragment), all = list(a.allFragment);
        assertEquals(2, today.getChildCount());
        assertEquals(3, all.getChildCount());
        assertEquals(View.GONE, shown(a.allFragment.requireView(), R.id.ll_no_notifications));
        View first = today.getChildAt(0), unknown = today.getChildAt(1);
        // Both rows of today share one date header shown on the first row; the five-day-old row
        // opens its own header in the all tab.
        assertEquals(View.VISIBLE, shown(first, R.id.tvDate));
        assertEquals(View.GONE, shown(unknown, R.id.tvDate));
        assertEquals(View.VISIBLE, shown(all.getChildAt(2), R.id.tvDate));
        // The uninstalled package's row shows its time in DATE_FORMAT, the default ic_android
        // icon, and its picture.
        assertEquals(DateFormats.DATE_FORMAT.format(ten), text(unknown, R.id.tvTime));
        assertEquals(R.drawable.ic_android,
                shadowOf(((ImageView) unknown.findViewById(R.id.imgApp)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, shown(unknown, R.id.img));
        assertEquals(View.VISIBLE, shown(first, R.id.tvTitle));

        // Once apps load, the own row shows the app name; with pref_smart_filter on and a title
        // equal to that name, the title view is hidden.
        loadApps();
        first = list(a.todayFragment).getChildAt(0);
        assertEquals(appName, text(first, R.id.appName));
        assertEquals(View.GONE, shown(first, R.id.tvTitle));

        // A row two hours after ten appears first in today after the notify broadcast, so the
        // newest rows come first.
        insert(own, "New", ten + 7_200_000L, null);
        broadcast(a, "notify");
        assertEquals(3, list(a.todayFragment).getChildCount());
        assertEquals(4, list(a.allFragment).getChildCount());
        assertEquals("New", text(list(a.todayFragment).getChildAt(0), R.id.tvTitle));

        // With PREF_SHOW_IMAGE off, ACTION_UPDATE_ADAPTER rebinds the rows, and the picture row,
        // now third in today, hides its image.
        prefs().edit().putBoolean("PREF_SHOW_IMAGE", false).commit();
        broadcast(a, "ACTION_UPDATE_ADAPTER");
        assertEquals(View.GONE, shown(list(a.todayFragment).getChildAt(2), R.id.img));
    }

    /** After a recreation (theme change) the shown tabs hold and refresh the stored rows. */
    @Test
    public void tabsStillShowAndRefreshAfterRecreate() {
        // Current time, so the row falls in the today tab as well as all.
        insert(app.getPackageName(), "Kept", System.currentTimeMillis(), null);
        ActivityController<MainActivity> c = launched();
        c.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity a = c.get();
        // Every NotificationsFragment the manager holds after recreation must be one of the two
        // fields, so the tabs read below are the ones shown and not leftovers.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof NotificationsFragment) assertTrue(f == a.todayFragment || f == a.allFragment);
        assertEquals(1, list(a.todayFragment).getChildCount());
        assertEquals(1, list(a.allFragment).getChildCount());
        insert(app.getPackageName(), "Added", System.currentTimeMillis(), null);
        broadcast(a, "notify");
        assertEquals(2, list(a.todayFragment).getChildCount());
        assertEquals("Added", text(list(a.allFragment).getChildAt(0), R.id.tvTitle));
    }

    /** With the lock on the prompt comes first; success builds the layout, an error finishes. */
    @Test
    public void biometricPromptGuardsLayout() {
        // A secure keyguard, the granted permission and pref_biometric make the launch show the
        // prompt before any layout is built.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        prefs().edit().putBoolean("pref_biometric", true).commit();
        MainActivity a = launch();
        assertNull(a.findViewById(R.id.tbl_pages));
        assertEquals(app.getString(R.string.app_name), ShadowBiometricPrompt.getCurrentPrompt().getTitle().toString());
        assertEquals("Cancel", ShadowBiometricPrompt.getCurrentPrompt().getNegativeButtonText().toString());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        assertNotNull(a.findViewById(R.id.tbl_pages));

        // A second launch opens a new prompt session; an error ends it with the activity finishing
        // and no layout built.
        MainActivity b = launch();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "locked out");
        ShadowLooper.idleMainLooper();
        assertTrue(b.isFinishing());
        assertNull(b.findViewById(R.id.tbl_pages));
    }

    /** With listener access off both dialogs show and Yes opens the two requests; with it on, none. */
    @Test
    public void permissionDialogsWhileListenerAccessOff() {
        // The introduction is turned off so only the permission dialogs are shown.
        prefs().edit().putBoolean("PREF_IS_FIRST_TIME1", false).commit();
        MainActivity a = launch();
        List<AlertDialog> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) dialogs.add((AlertDialog) d);
        assertEquals(2, dialogs.size());
        // The first dialog's Yes starts battery-optimisation exemption for result with
        // permissionRequestCode; the second's opens listener settings with a plain start.
        dialogs.get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult battery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", battery.intent.getAction());
        assertEquals("package:" + app.getPackageName(), battery.intent.getDataString());
        assertEquals(a.permissionRequestCode, battery.requestCode);
        Intent listener = started(() -> dialogs.get(1).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", listener.getAction());

        // Enables the service in the secure setting read for listener access; the next launch must
        // add no dialog.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        int before = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(before, ShadowDialog.getShownDialogs().size());
    }

    /** Search, Favourites and Settings in the toolbar open their screens. */
    @Test
    public void toolbarMenuOpensScreens() {
        MaterialToolbar bar = launch().getBinding().topAppBar;
        int[] ids = {R.id.actionSearch, R.id.actionFavourites, R.id.actionSetting};
        Class<?>[] screens = {SearchActivity.class, FavouritesActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            int id = ids[i];
            // Performs each menu item by id; the two arrays pair ids with screen classes by index.
            Intent opened = started(() -> bar.getMenu().performIdentifierAction(id, 0));
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }

    /**
     * Steps the drawer's settle animation: each of the 20 steps advances its scroller and 20 ms of
     * looper time, 400 ms in all.
     */
    private static void frames(View animated) {
        for (int i = 0; i < 20; i++) {
            animated.computeScroll();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Finds the navigation button as the ImageButton child whose drawable is the navigation icon;
     * throws if none matches.
     */
    private static View navButton(MaterialToolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton
                    && ((ImageButton) bar.getChildAt(i)).getDrawable() == bar.getNavigationIcon()) return bar.getChildAt(i);
        throw new AssertionError("no navigation button");
    }

    /** The navigation button toggles the drawer; Share, Settings and Help open their targets. */
    @Test
    public void drawerTogglesAndRowsOpenTargets() {
        MainActivity a = launch();
        MainBindingBase b = a.getBinding();
        navButton(b.topAppBar).performClick();
        frames(b.drawerLayout);
        assertTrue(b.drawerLayout.isDrawerOpen(b.sideMenuLayout));
        navButton(b.topAppBar).performClick();
        frames(b.drawerLayout);
        assertFalse(b.drawerLayout.isDrawerOpen(b.sideMenuLayout));

        // Share opens a chooser wrapping ACTION_SEND whose text holds the app's Play store link.
        Intent share = started(b.shareLayout::performClick);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        Intent settings = started(b.settingsLayout::performClick);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        Intent help = started(b.helpLayout::performClick);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(app.getString(R.string.url_help), help.getDataString());
    }

    /**
     * Idles first so fragment transactions from a click have run, then collects the
     * ConfirmationDialog fragments still attached; an empty list means the dialog is gone.
     */
    private static List<ConfirmationDialog> confirmations(MainActivity a) {
        ShadowLooper.idleMainLooper();
        List<ConfirmationDialog> found = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof ConfirmationDialog) found.add((ConfirmationDialog) f);
        return found;
    }

    /** Back closes an open drawer, else asks; Cancel stays, Confirm leaves once without a second dialog. */
    @Test
    public void backClosesDrawerThenConfirmsExit() {
        MainActivity a = launch();
        MainBindingBase b = a.getBinding();
        navButton(b.topAppBar).performClick();
        frames(b.drawerLayout);
        assertTrue(b.drawerLayout.isDrawerOpen(b.sideMenuLayout));
        // With the drawer open, back only closes it and shows no dialog.
        a.onBackPressed();
        frames(b.drawerLayout);
        assertFalse(b.drawerLayout.isDrawerOpen(b.sideMenuLayout));
        assertTrue(confirmations(a).isEmpty());

        a.onBackPressed();
        ConfirmationDialog ask = confirmations(a).get(0);
        assertEquals(a.getString(R.string.areyou), ask.binding.titleView.getText().toString());
        assertEquals("Close the application.", ask.binding.messageView.getText().toString());
        // Cancel removes the dialog and leaves the activity running.
        ask.binding.cancelButton.performClick();
        assertTrue(confirmations(a).isEmpty());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        // Confirm removes the dialog and finishes the activity; exitConfirmed reads false
        // afterwards.
        confirmations(a).get(0).binding.confirmButton.performClick();
        assertTrue(confirmations(a).isEmpty());
        assertTrue(a.isFinishing());
        assertFalse(a.exitConfirmed);
    }
}
