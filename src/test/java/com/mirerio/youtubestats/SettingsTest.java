/*
 * Robolectric tests for SettingActivity. start registers a local receiver that records the action
 * of every "notify" or "ACTION_UPDATE_ADAPTER" broadcast into broadcasts, builds and sets up the
 * activity, then idles the looper; open returns its binding. Tests seed SharedPreferences,
 * keyguard state and the biometric permission before opening. They then click rows and dialogs and
 * check switches, stored keys, broadcasts, started intents, toasts and the applied night mode.
 * restoreStatics puts the static DATE_FORMAT and the default night mode back after each test,
 * because tests change both and they outlast the activity.
 */
package com.mirerio.youtubestats;

import static com.mirerio.youtubestats.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.*;
import app.dialogs.ConfirmationDialog;
import app.fragments.ThemeDialogFragment;
import app.notification.*;

import com.mirerio.youtubestats.activities.*;
import com.mirerio.youtubestats.services.NotificationService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;

/** Settings driven through SettingActivity: its rows, dialogs and limit fields. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = app();
    /**
     * The same "prefs" file the activity writes to, so tests can seed values before opening and
     * read saved values after clicks.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
    /**
     * Every call to start registers one more receiver that appends to this list, so tests that
     * check broadcasts call start only once.
     */
    private final List<String> broadcasts = new ArrayList<>();

    @After
    public void restoreStatics() {
        closeAll();
        // Resets to pattern 0 of DATE_PATTERNS with an English locale, the state the date-format
        // tests expect at the start.
        DateFormats.DATE_FORMAT = new SimpleDateFormat(DateFormats.DATE_PATTERNS.get(0), Locale.ENGLISH);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private ActivityController<SettingActivity> start() {
        IntentFilter f = new IntentFilter("notify");
        f.addAction("ACTION_UPDATE_ADAPTER");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) { broadcasts.add(i.getAction()); }
        }, f);
        // setup drives the activity through create, start, resume and visible before the looper is
        // idled.
        ActivityController<SettingActivity> c = build(SettingActivity.class, null).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    private SettingsBinding open() { return start().get().binding; }

    private void secureKeyguard(boolean grant) {
        // The keyguard is always made secure here; the argument only decides whether USE_BIOMETRIC
        // is granted or denied.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        if (grant) shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC");
        else shadowOf(app).denyPermissions("android.permission.USE_BIOMETRIC");
    }

    private static String text(TextView v) { return v.getText().toString(); }

    /** Defaults, stored values; biometric row hidden without a secure keyguard, disabled without the permission. */
    @Test
    public void openingShowsStoredValuesAndBiometricRowState() {
        SettingsBinding b = open();
        // With no secure keyguard, the biometric row is hidden altogether.
        assertEquals(View.GONE, b.biometricContainer.getVisibility());
        assertFalse(b.biometricSwitch.isChecked() || b.smartFilterSwitch.isChecked() || b.daysLimitSwitch.isChecked());
        assertTrue(b.ongoingSwitch.isChecked() && b.excludeSystemSwitch.isChecked() && b.showImageSwitch.isChecked());
        // With nothing stored, the notification limit shows 1000 and the days limit shows 3.
        assertEquals("1000 3", text(b.notificationLimitInput) + " " + text(b.daysLimitInput));
        assertFalse(b.daysLimitInput.isEnabled());
        // The default date pattern renders as a date plus hours and minutes.
        assertTrue(text(b.dateFormatText).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        secureKeyguard(false);
        b = open();
        assertEquals(View.VISIBLE, b.biometricContainer.getVisibility());
        // With a secure keyguard but a denied permission, the row is shown but both it and its
        // switch are disabled.
        assertFalse(b.biometricContainer.isEnabled() || b.biometricSwitch.isEnabled());

        secureKeyguard(true);
        // Every switch is flipped away from its default and both limits are changed, so each
        // control is shown to read its own key.
        prefs.edit().putBoolean("pref_biometric", true).putBoolean("pref_smart_filter", true)
                .putBoolean("pref_ongoing_notification", false).putBoolean("pref_exclude_system_notification", false)
                .putBoolean("PREF_SHOW_IMAGE", false).putBoolean("PREF_DAYS_LIMIT_ENABLED", true)
                .putInt("PREF_NOTIFICATION_LIMIT", 250).putInt("PREF_DAYS_LIMIT_COUNT", 7).commit();
        // DATE_FORMAT is set directly, so the preview row shows the time-only pattern without any
        // stored preference.
        DateFormats.DATE_FORMAT = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        b = open();
        assertTrue(b.biometricContainer.isEnabled() && b.biometricSwitch.isEnabled());
        assertTrue(b.biometricSwitch.isChecked() && b.smartFilterSwitch.isChecked() && b.daysLimitSwitch.isChecked());
        assertFalse(b.ongoingSwitch.isChecked() || b.excludeSystemSwitch.isChecked() || b.showImageSwitch.isChecked());
        assertEquals("250 7", text(b.notificationLimitInput) + " " + text(b.daysLimitInput));
        assertTrue(b.daysLimitInput.isEnabled());
        assertTrue(text(b.dateFormatText).matches("\\d\\d:\\d\\d"));
    }

    /** Biometric (prompt, flip, save), block notifications, rate (market, web fallback), back. */
    @Test
    public void rowsAuthenticateOpenScreensAndLeave() {
        secureKeyguard(true);
        SettingActivity a = start().get();
        SettingsBinding b = a.binding;
        b.biometricContainer.performClick();
        // Clicking only starts a biometric prompt; the switch does not flip until authentication
        // succeeds.
        assertFalse(b.biometricSwitch.isChecked());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        // After a successful authentication, the switch is on and pref_biometric is saved as true.
        assertTrue(b.biometricSwitch.isChecked() && prefs.getBoolean("pref_biometric", false));

        b.blockNotificationContainer.performClick();
        assertEquals(BlockNotificationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        b.appIconContainer.performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName(), rate.getAction() + " " + rate.getDataString());
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities(true) makes startActivity fail for intents that no activity resolves, so
        // the market intent now fails. The row then falls back to the web URL, which the
        // registered browser resolves.
        shadowOf(app).checkActivities(true);
        b.appIconContainer.performClick();
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());

        b.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    /** Each switch row saves its own key; show images refreshes the lists; days limit greys its field. */
    @Test
    public void switchRowsSaveTheirOwnKeys() {
        SettingsBinding b = open();
        b.smartFilterContainer.performClick();
        b.ongoingContainer.performClick();
        b.excludeSystemContainer.performClick();
        ShadowLooper.idleMainLooper();
        // Smart filter, ongoing and exclude-system only save preferences; none of them sends a
        // broadcast.
        assertTrue(broadcasts.isEmpty());
        b.showImageContainer.performClick();
        ShadowLooper.idleMainLooper();
        // Only the show-images row broadcasts ACTION_UPDATE_ADAPTER, so the notification lists
        // rebind with or without images.
        assertEquals(List.of("ACTION_UPDATE_ADAPTER"), broadcasts);
        assertTrue(b.smartFilterSwitch.isChecked() && prefs.getBoolean("pref_smart_filter", false));
        // The read defaults are the opposite of the expected values, so these checks pass only if
        // false was actually saved.
        assertFalse(b.ongoingSwitch.isChecked() || prefs.getBoolean("pref_ongoing_notification", true));
        assertFalse(b.excludeSystemSwitch.isChecked() || prefs.getBoolean("pref_exclude_system_notification", true));
        assertFalse(b.showImageSwitch.isChecked() || prefs.getBoolean("PREF_SHOW_IMAGE", true));

        b.daysLimitSwitchContainer.performClick();
        assertTrue(b.daysLimitSwitch.isChecked() && prefs.getBoolean("PREF_DAYS_LIMIT_ENABLED", false));
        // Turning the days limit on enables its field and restores full opacity.
        assertTrue(b.daysLimitInput.isEnabled() && b.daysLimitContainer.getAlpha() == 1f);
        b.daysLimitSwitchContainer.performClick();
        assertFalse(b.daysLimitInput.isEnabled() || prefs.getBoolean("PREF_DAYS_LIMIT_ENABLED", true));
        // Turning it off disables the field and dims its container to half opacity.
        assertEquals(0.5f, b.daysLimitContainer.getAlpha(), 0f);
    }

    private View openTheme(SettingActivity a) {
        a.binding.themeContainer.performClick();
        ShadowLooper.idleMainLooper();
        // The theme dialog is found by the tag "MyCustomFragment"; requireView throws if it has no
        // view yet.
        return a.getSupportFragmentManager().findFragmentByTag("MyCustomFragment").requireView();
    }

    /** Theme dialog starts on the saved code; OK saves and applies 2, 0, 1; Cancel changes nothing. */
    @Test
    public void themeDialogSavesAndAppliesEachCode() {
        // The test starts from code 1, so the dialog's first opening must check rdLight.
        prefs.edit().putInt("darkModeStatus", 1).commit();
        ActivityController<SettingActivity> c = start();
        // Both arrays are indexed by theme code: 0 is system default with FOLLOW_SYSTEM, 1 is
        // light with NIGHT_NO, and 2 is dark with NIGHT_YES.
        int[] radios = {R.id.rdSystemDefault, R.id.rdLight, R.id.rdDark};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES};
        for (int code : new int[]{2, 0, 1}) {
            View v = openTheme(c.get());
            // Each opening checks the radio for the activity's current status, which was set by
            // the previous pass (1, then 2, then 0).
            assertTrue(((RadioButton) v.findViewById(radios[c.get().getDarkModeStatus()])).isChecked());
            v.findViewById(radios[code]).performClick();
            v.findViewById(R.id.tvOk).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(code, prefs.getInt("darkModeStatus", -1));
            // OK both saves the code and applies the matching default night mode at once.
            assertEquals(modes[code], AppCompatDelegate.getDefaultNightMode());
        }
        View v = openTheme(c.get());
        v.findViewById(R.id.rdDark).performClick();
        v.findViewById(R.id.tvCancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel dismisses the dialog and leaves the last saved code 1 and NIGHT_NO in place.
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("MyCustomFragment"));
        assertEquals(1, prefs.getInt("darkModeStatus", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    private int removeAll(SettingActivity a, boolean confirm) {
        a.binding.removeAllContainer.performClick();
        ShadowLooper.idleMainLooper();
        ActionDialogBinding d = ((ConfirmationDialog) a.getSupportFragmentManager().findFragmentByTag("")).binding;
        (confirm ? d.confirmButton : d.cancelButton).performClick();
        ShadowLooper.idleMainLooper();
        // The remaining count is read from the database itself, not from any adapter.
        return new NotificationDatabase(app).queryAllNotifications().getCount();
    }

    /** Remove all: Cancel keeps the rows; Confirm deletes them, broadcasts "notify", toasts. */
    @Test
    public void removeAllConfirmDeletesCancelKeeps() {
        // A created NotificationService is used to post, so both rows are stored through the
        // service.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        for (String t : new String[]{"one", "two"}) {
            post(service, app.getPackageName(), System.currentTimeMillis(), notification("T", t));
        }
        SettingActivity a = start().get();
        // Anything broadcast during startup is cleared, so only what remove-all sends is checked.
        broadcasts.clear();
        assertEquals(2, removeAll(a, false));
        // Cancel leaves both rows and sends nothing.
        assertTrue(broadcasts.isEmpty());
        assertEquals(0, removeAll(a, true));
        // Confirm empties the table, broadcasts "notify" once, and shows the cleared toast.
        assertEquals(List.of("notify"), broadcasts);
        assertEquals(a.getString(R.string.cleared), ShadowToast.getTextOfLatestToast());
    }

    /** Date-format list checks the current pattern; a choice saves, applies and refreshes. */
    @Test
    public void dateFormatChoiceSavesAppliesAndUpdatesPreview() {
        SettingsBinding b = open();
        b.dateFormatContainer.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        assertEquals(DateFormats.DATE_PATTERNS.size(), list.getCount());
        // Item 0 is checked, matching the default pattern that DATE_FORMAT holds at the start.
        assertEquals(0, list.getCheckedItemPosition());
        // Items are rendered samples of each pattern, not the raw pattern strings.
        assertTrue(list.getItemAtPosition(1).toString().matches("\\d\\d:\\d\\d [AP]M"));
        // Choosing item 13 stores that index, and the next checks show it maps to the HH:mm
        // pattern.
        shadowOf(list).performItemClick(13);
        ShadowLooper.idleMainLooper();
        // Picking an item closes the dialog without a separate OK button.
        assertFalse(d.isShowing());
        assertEquals(13, prefs.getInt("pref_date_format", -1));
        assertEquals("HH:mm", DateFormats.DATE_FORMAT.toPattern());
        // A new date format sends ACTION_UPDATE_ADAPTER, so the lists re-render their times.
        assertEquals(List.of("ACTION_UPDATE_ADAPTER"), broadcasts);
        assertTrue(text(b.dateFormatText).matches("\\d\\d:\\d\\d"));
    }

    /** Notification limit kept in 10..5000 (empty 10), days limit >= 1 (empty 1), both saved. */
    @Test
    public void limitFieldsAreClampedAndSaved() {
        SettingsBinding b = open();
        // Each case is "field input expected", with N for the notification limit and D for the
        // days limit. For example, "N 7000 5000" clamps to the upper bound and "D 0 1" lifts to
        // the lower bound.
        String[] cases = {"N 5 10", "N 7000 5000", "N  10", "N 250 250", "D 0 1", "D  1", "D 12 12"};
        for (String c : cases) {
            // A limit of -1 keeps the empty middle token, so "N  10" enters an empty string and
            // expects the fallback of 10.
            String[] p = c.split(" ", -1);
            EditText field = p[0].equals("N") ? b.notificationLimitInput : b.daysLimitInput;
            field.setText(p[1]);
            // The field shows the clamped value right after setText, with no looper idle, and the
            // same value is saved under the field's key.
            assertEquals(c, p[2], text(field));
            assertEquals(c, Integer.parseInt(p[2]), prefs.getInt(p[0].equals("N") ? "PREF_NOTIFICATION_LIMIT" : "PREF_DAYS_LIMIT_COUNT", -1));
        }
        // The last N case, 250, is the value kept; the later D cases do not touch the notification
        // limit.
        assertEquals(250, prefs.getInt("PREF_NOTIFICATION_LIMIT", -1));
    }
}
