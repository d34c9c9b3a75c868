/*
 * Robolectric tests that drive notification rows through the UI and check what each row's options
 * lead to. startMain or the group test fills a RecyclerView. tap clicks a row and fetches the
 * NotificationOptionsDialog from the FragmentManager held in the manager field, and click follows
 * a dialog row to the next dialog of a given type. Both helpers idle the main looper after the
 * click so the dialog transaction has run before the lookup, and list and manager must be set
 * before either is used. Tests post notifications with set post times, then check dialog titles,
 * replayed content intents, preview fields, deletion of a single row, and the open-app path with
 * and without a launcher activity.
 */
package com.mirerio.youtubestats;

import static com.mirerio.youtubestats.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import app.dialogs.*;
import app.notification.*;
import com.mirerio.youtubestats.activities.*;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The options dialog of a tapped notification row and the preview it opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRowsTest {
    /**
     * Two package names whose app labels, Chat and Mail, are what the options dialogs show as
     * their titles.
     */
    private static final String CHAT = "com.example.chat", MAIL = "com.example.mail";
    /**
     * Read once per test so every post time is an offset from it, and the preview's expected time
     * string is formatted from the same value.
     */
    private final long now = System.currentTimeMillis();
    private MainActivity main;
    private RecyclerView list;
    /**
     * The FragmentManager that tap and click search: startMain points it at the Today tab's child
     * manager, and the group test points it at the activity's own manager.
     */
    private FragmentManager manager;

    /** Starts the main screen; rows are then tapped in its Today tab, whose child FragmentManager holds the dialogs. */
    private void startMain() {
        installAndLoad(CHAT, "Chat", MAIL, "Mail");
        main = start(MainActivity.class, null);
        list = main.todayFragment.getView().findViewById(R.id.rvNotifications);
        manager = main.todayFragment.getChildFragmentManager();
    }

    /** Taps a row and returns the options dialog it opened. */
    private NotificationOptionsDialog tap(int index) {
        // The index is the on-screen position, and rows are listed newest first, so index 0 is the
        // most recently posted notification.
        layout(list).getChildAt(index).performClick();
        // Idling runs the dialog's pending fragment transaction; without it findFragmentByTag
        // would not find the dialog yet.
        ShadowLooper.idleMainLooper();
        // Returns null rather than failing when no dialog was shown under this tag, so the failure
        // then appears at the caller's first use of the result.
        return (NotificationOptionsDialog) manager.findFragmentByTag("dialogThemeFragment");
    }

    /** Clicks a row of the options dialog and returns the dialog of the given type it opened. */
    private <T> T click(View row, Class<T> type) {
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Returns the first fragment in the manager that matches the requested type. If none
        // matches, it throws an AssertionError that names the type.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void rowOpensOptionsThatReplayAndPreviewTheNotification() {
        startMain();
        Bundle extras = new Bundle();
        // A bitmap under the big-picture extra, so the preview's big picture view is expected to
        // be visible below.
        extras.putParcelable("android.picture", bitmap(20));
        post(CHAT, now, notification("Hello", "See you at 5").setSubText("Work").setLargeIcon(bitmap(6))
                .addExtras(extras).setContentIntent(tapIntent("OPEN_CHAT")));

        // The title is the app label resolved from the package, not the notification's own title
        // "Hello".
        NotificationOptionsDialog options = tap(0);
        assertEquals("Chat", options.binding.titleView.getText().toString());
        options.binding.openNotificationItem.performClick();
        // The open-notification row fires the content intent stored with the post, and its action
        // arrives in the shadow application's queue of started activities.
        assertEquals("OPEN_CHAT", shadowOf(app()).getNextStartedActivity().getAction());

        NotificationPreviewDialog preview = click(options.binding.previewItem, NotificationPreviewDialog.class);
        app.binding.NotificationPreviewBinding b = preview.binding;
        // Expected order is app label, title, text, post time formatted with the shared
        // DATE_FORMAT, then sub text.
        assertEquals(Arrays.asList("Chat", "Hello", "See you at 5", DateFormats.DATE_FORMAT.format(now), "Work"),
                Arrays.asList(b.appNameView.getText().toString(), b.titleView.getText().toString(),
                        b.textView.getText().toString(), b.timeView.getText().toString(), b.subTextView.getText().toString()));
        assertNotNull(b.appIconView.getBackground());
        for (View view : new View[] {b.textView, b.largeIconView, b.bigPictureView, b.subTextContainer}) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        // A width of 6 shows the stored large icon is the bitmap given to setLargeIcon, not the
        // 20-wide big picture.
        assertEquals(6, preview.notificationModel.largeIcon.getWidth());
        assertEquals(4, preview.notificationModel.smallIcon.getWidth());
    }

    /** The replay row needs an intent cached under "package,postTime"; the smart filter hides a row title / preview text equal to the app name. */
    @Test
    public void replayRowNeedsCachedIntentAndSmartFilterHidesAppName() {
        startMain();
        // The filter is committed before the posts, so the new rows are bound with it on.
        app().getSharedPreferences("prefs", 0).edit().putBoolean("pref_smart_filter", true).commit();
        post(CHAT, now - 2000, notification("With intent", "One").setContentIntent(tapIntent("OPEN_ONE")));
        // One second newer, so this is row 0; both its title and its text equal the app label
        // Chat.
        post(CHAT, now - 1000, notification("Chat", "Chat"));

        NotificationOptionsDialog plain = tap(0);
        View row = list.getChildAt(0);
        // The row title that equals the app name is hidden, while the message view stays visible.
        assertEquals(View.GONE, row.findViewById(R.id.tvTitle).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvMsg).getVisibility());
        // This post set no content intent, so nothing is stored under its package and post time,
        // and the replay row is hidden.
        assertEquals(View.GONE, plain.binding.openNotificationItem.getVisibility());
        NotificationPreviewDialog preview = click(plain.binding.previewItem, NotificationPreviewDialog.class);
        // In the preview, the text equal to the app name is hidden, and so is the sub text
        // container because no sub text was set.
        assertEquals(View.GONE, preview.binding.textView.getVisibility());
        assertEquals(View.GONE, preview.binding.subTextContainer.getVisibility());

        NotificationOptionsDialog withIntent = tap(1);
        // Row 1 is the older post, the only one given a content intent, so its replay row is
        // shown.
        assertEquals("With intent", withIntent.notificationModel.title);
        assertEquals(View.VISIBLE, withIntent.binding.openNotificationItem.getVisibility());
    }

    @Test
    public void deleteRemovesExactlyThatRowAndRefreshesBothTabs() {
        startMain();
        // Three posts one second apart across two packages. tap(1) therefore hits the middle one,
        // "Second", which is the only Mail row.
        post(CHAT, now - 3000, notification("First", "a"));
        post(MAIL, now - 2000, notification("Second", "b"));
        post(CHAT, now - 1000, notification("Third", "c"));

        ConfirmationDialog confirm = click(tap(1).binding.deleteItem, ConfirmationDialog.class);
        assertEquals("Are you sure?", confirm.binding.titleView.getText().toString());
        assertEquals("Delete notification?", confirm.binding.messageView.getText().toString());
        // Confirming and then idling lets the delete and the list refresh finish before the
        // checks.
        confirm.binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();

        // The two remaining rows are still stored in newest-first order, which shows that only the
        // tapped row was removed.
        assertEquals(Arrays.asList("Third", "First"), query("SELECT title FROM NotificationTable ORDER BY postTime DESC"));
        // Both tabs' adapters drop to two, so the delete refreshed the Today list and the All
        // list.
        assertEquals(2, main.todayFragment.adapter.getItemCount());
        assertEquals(2, main.allFragment.adapter.getItemCount());
    }

    /** On a group screen (the activity's FragmentManager): open app starts the launch intent or toasts; preview opens there too. */
    @Test
    public void groupScreenOpenAppWithAndWithoutLaunchIntent() {
        // The packages are installed without loading, so the launcher activity can be registered
        // before the app list is reset and loaded again.
        install(CHAT, "Chat", MAIL, "Mail");
        ComponentName launcher = new ComponentName(CHAT, CHAT + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        resetRegistry();
        loadApps();
        // The group "Work" holds both packages; the activity is opened on it through the groupName
        // extra.
        new NotificationDatabase(app()).saveGroup("Work", new ArrayList<>(Arrays.asList(CHAT, MAIL)));
        post(MAIL, now - 2000, notification("Mail note", "m"));
        post(CHAT, now - 1000, notification("Chat note", "c"));
        GroupNotificationsActivity group = start(GroupNotificationsActivity.class,
                new Intent(app(), GroupNotificationsActivity.class).putExtra("groupName", "Work"));
        // The tap and click helpers are retargeted at the group screen's list and at the
        // activity's own FragmentManager.
        list = group.getBinding().notificationsList;
        manager = group.getSupportFragmentManager();

        NotificationOptionsDialog options = tap(0);
        assertEquals("Chat", options.binding.titleView.getText().toString());
        options.binding.openAppItem.performClick();
        // Chat resolves a MAIN/LAUNCHER activity, so open app starts exactly that component.
        assertEquals(launcher, shadowOf(group).getNextStartedActivity().getComponent());

        options = tap(1);
        assertEquals("Mail", options.binding.titleView.getText().toString());
        options.binding.openAppItem.performClick();
        // Mail has no launcher activity, so no activity is started and a toast reports it instead.
        assertNull(shadowOf(group).getNextStartedActivity());
        assertEquals("There is no package available in android", ShadowToast.getTextOfLatestToast());

        // The preview also opens through the activity's manager, and it shows the tapped Mail row.
        NotificationPreviewDialog preview = click(tap(1).binding.previewItem, NotificationPreviewDialog.class);
        assertEquals("Mail note", preview.binding.titleView.getText().toString());
    }
}
