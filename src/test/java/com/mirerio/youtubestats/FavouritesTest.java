/*
 * Drives FavouritesActivity and GroupNotificationsActivity through their menus, rows and dialogs,
 * and checks the results in NotificationDatabase's group data. Dialogs are found by fragment tag
 * after the main looper is idled, and text is entered and confirmed through their bindings. Each
 * test reloads AppRegistry from its own installed apps, so the app pickers list only this app,
 * "Notification History". Notifications are posted at offsets from a single now, so expected
 * orders and post times can be written as exact values.
 */
package com.mirerio.youtubestats;

import static com.mirerio.youtubestats.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.*;
import app.dialogs.*;
import app.notification.*;
import app.ui.recycler.*;

import com.mirerio.youtubestats.activities.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

/** Favourites and group screens driven through the two activities and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * JUnit creates a new instance for each test, so these fields, and now in particular, are set
     * afresh per test.
     */
    private final Application app = app();
    private final NotificationDatabase db = new NotificationDatabase(app);
    /**
     * The app's own package is the only installed app, so it is the one the pickers list and that
     * groups contain.
     */
    private final String pkg = app.getPackageName();
    private final long now = System.currentTimeMillis();

    /** The registry is process-wide: reload it so it holds only this test's installed apps. */
    @Before
    public void loadInstalledApps() {
        // AppRegistry is static and would otherwise keep apps loaded by earlier tests.
        resetRegistry();
        loadApps();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Each message includes its post time, so no two posts share a text and the 60 s duplicate
     * filter does not drop them.
     */
    private static void post(String from, long time) {
        Fixtures.post(from, time, notification("T", "at " + time));
    }

    /**
     * Idling first lets pending fragment transactions commit; the result is null when no fragment
     * has the tag.
     */
    private static <T extends DialogFragment> T dialog(FragmentActivity a, String tag) {
        ShadowLooper.idleMainLooper();
        return (T) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A fragment whose dialog was never created, or was destroyed, counts as not showing.
     */
    private static boolean showing(DialogFragment d) { return d.getDialog() != null && d.getDialog().isShowing(); }

    /**
     * The looper is idled after confirming so the toast or next dialog that confirm triggers is in
     * place before the caller checks.
     */
    private static void submit(InputDialog d, String name) {
        d.binding.inputField.setText(name);
        d.binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The adapter position of the view holder is used, not the child index.
     */
    private static <T extends RecyclerView.ViewHolder> T row(RecyclerView rv, int i) {
        return (T) layout(rv).findViewHolderForAdapterPosition(i);
    }

    private static SelectableAppCardBindingBase pickRow(SelectAppsDialog pick) {
        return ((DialogAppViewHolder) row(pick.getBinding().appsRecyclerView, 0)).binding;
    }

    private static InputDialog addGroup(FavouritesActivity f) {
        f.binding.topAppBar.getMenu().performIdentifierAction(R.id.actionAddGroup, 0);
        return dialog(f, "InputDialog");
    }

    /**
     * The group is saved before the activity starts, because the screen looks it up by the
     * groupName extra.
     */
    private GroupNotificationsActivity openGroup(String name, String... pkgs) {
        db.saveGroup(name, new ArrayList<>(List.of(pkgs)));
        Intent i = new Intent(app, GroupNotificationsActivity.class).putExtra("groupName", name);
        GroupNotificationsActivity g = start(GroupNotificationsActivity.class, i);
        ShadowLooper.idleMainLooper();
        return g;
    }

    /** The toolbar's title view, which opens the rename dialog. */
    private static TextView title(GroupNotificationsActivity g) {
        TextView title = null;
        for (int i = 0; title == null; i++) {
            if (g.getBinding().topAppBar.getChildAt(i) instanceof TextView) title = (TextView) g.getBinding().topAppBar.getChildAt(i);
        }
        return title;
    }

    private static List<Long> times(GroupNotificationsActivity g) {
        List<Long> times = new ArrayList<>();
        // Column 4 holds the post time, as the assertions match it against the posted times; the
        // loop stops when moveToPosition fails past the last row.
        for (int i = 0; g.notificationsAdapter.cursor.moveToPosition(i); i++) times.add(g.notificationsAdapter.cursor.getLong(4));
        return times;
    }

    /** Add a group (name, search, check apps): saved, listed, reloaded on resume, opens its screen. */
    @Test
    public void addGroupListsItAndOpensIt() {
        // The controller is kept so the activity can be paused and resumed later in the test.
        ActivityController<FavouritesActivity> c = build(FavouritesActivity.class, null).setup();
        FavouritesActivity f = c.get();
        InputDialog in = addGroup(f);
        assertEquals(f.getString(R.string.addgrubfavori), in.binding.titleView.getText().toString());
        assertEquals(f.getString(R.string.addgrubfavori1), in.binding.messageView.getText().toString());
        submit(in, "Work");
        SelectAppsDialog pick = dialog(f, "SelectAppsDialog");
        // "zzz" matches no app and "NOTIF" matches "Notification History" ignoring case.
        pick.getBinding().etSearchApps.setText("zzz");
        assertEquals(0, pick.appAdapter.getItemCount());
        pick.getBinding().etSearchApps.setText("NOTIF");
        assertEquals(1, pick.appAdapter.getItemCount());
        SelectableAppCardBindingBase app0 = pickRow(pick);
        assertEquals("Notification History", app0.nameText.getText().toString());
        // Tapping the card toggles its checkbox.
        app0.cardRoot.performClick();
        assertTrue(app0.selectCheckBox.isChecked());
        pick.getBinding().confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the picker saves the group, shows the groupg toast and closes both the name
        // and picker dialogs.
        assertEquals(f.getString(R.string.groupg), ShadowToast.getTextOfLatestToast());
        assertFalse(showing(in) || showing(pick));
        assertEquals(List.of(pkg), db.getGroupPackages("Work"));

        GroupItemBinding card = ((GroupViewHolder) row(f.binding.groupsList, 0)).binding;
        // The card shows the name, its first letter, the app count and the app names, giving "Work
        // W 1 Notification History".
        assertEquals("Work W 1 Notification History", card.groupNameText.getText() + " " + card.groupCharacterText.getText()
                + " " + card.appsCountText.getText() + " " + card.appsListText.getText());
        card.cardView.performClick();
        Intent next = shadowOf(f).getNextStartedActivity();
        assertEquals(GroupNotificationsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Work", next.getStringExtra("groupName"));

        // Home is written straight to the database, and seeing two items after pause and resume
        // shows the list reloads on resume.
        db.saveGroup("Home", new ArrayList<>());
        c.pause().resume();
        assertEquals(2, f.adapter.getItemCount());
    }

    /** Empty and existing (quoted) names toast and stay; a new quoted name goes on; cancel saves nothing. */
    @Test
    public void groupNameRulesAndCancel() {
        // An apostrophe in the name checks that saving and looking up names work with a quote
        // character.
        db.saveGroup("Tom's", new ArrayList<>(List.of(pkg)));
        FavouritesActivity f = start(FavouritesActivity.class, null);
        assertEquals(1, f.adapter.getItemCount());
        InputDialog in = addGroup(f);
        // An empty name shows addgrubfavori2 and an existing one shows groupxxx; the dialog stays
        // open and no picker opens.
        submit(in, "");
        assertEquals(f.getString(R.string.addgrubfavori2), ShadowToast.getTextOfLatestToast());
        submit(in, "Tom's");
        assertEquals(f.getString(R.string.groupxxx), ShadowToast.getTextOfLatestToast());
        assertTrue(showing(in));
        assertNull(dialog(f, "SelectAppsDialog"));
        submit(in, "Ann's");
        SelectAppsDialog pick = dialog(f, "SelectAppsDialog");
        // Cancel in the picker closes it and saves nothing, so only Tom's remains.
        pick.getBinding().cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(showing(pick));
        assertEquals(List.of("Tom's"), db.getGroupNames());
        assertEquals(1, f.adapter.getItemCount());
    }

    /** The group's notifications newest first, refreshed on "notify"; a row opens the options dialog. */
    @Test
    public void groupScreenListsAndRefreshes() {
        // The other app's post at now - 3000 is excluded, and the group's two posts are listed
        // newest first.
        post(pkg, now - 5000);
        post(pkg, now - 1000);
        post("com.other.app", now - 3000);
        GroupNotificationsActivity g = openGroup("Work", pkg);
        assertEquals("Work", g.getBinding().topAppBar.getTitle().toString());
        assertEquals(View.GONE, g.getBinding().noNotificationsLayout.getVisibility());
        assertEquals(List.of(now - 1000, now - 5000), times(g));
        // Posting after the screen is open sends "notify", and the list reloads with the new row
        // first.
        post(pkg, now);
        assertEquals(List.of(now, now - 1000, now - 5000), times(g));
        // Row 0 opens the options dialog for that notification, which has the newest post time.
        row(g.getBinding().notificationsList, 0).itemView.performClick();
        assertEquals(now, ((NotificationOptionsDialog) dialog(g, "dialogThemeFragment")).notificationModel.postTime);
    }

    /** A group whose apps have no notifications shows the empty state. */
    @Test
    public void groupWithoutNotificationsShowsEmptyState() {
        post("com.other.app", now);
        GroupNotificationsActivity g = openGroup("Quiet", pkg);
        assertEquals(View.VISIBLE, g.getBinding().noNotificationsLayout.getVisibility());
        assertEquals(0, g.notificationsAdapter.getItemCount());
    }

    /** Rename: same name closes, empty or existing toasts, a new name moves both tables and the title. */
    @Test
    public void renameRules() {
        db.saveGroup("Home", new ArrayList<>());
        GroupNotificationsActivity g = openGroup("Work", pkg);
        TextView title = title(g);
        title.performClick();
        // The rename dialog starts filled with the current name, and submitting it unchanged just
        // closes it.
        InputDialog in = dialog(g, "input_dialog");
        assertEquals("Work", in.binding.inputField.getText().toString());
        submit(in, "Work");
        assertFalse(showing(in));
        title.performClick();
        in = dialog(g, "input_dialog");
        submit(in, "");
        // Empty and existing names toast and keep the dialog open; only the new name Bob's is
        // applied.
        assertEquals("Please enter a group name", ShadowToast.getTextOfLatestToast());
        submit(in, "Home");
        assertEquals("Group name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(showing(in));
        submit(in, "Bob's");
        assertFalse(showing(in));
        assertEquals("Bob's Bob's", g.getGroupName() + " " + g.getBinding().topAppBar.getTitle());
        // Bob's takes Work's place after Home, the packages move with it, and Work keeps none.
        assertEquals(List.of("Home", "Bob's"), db.getGroupNames());
        assertEquals(List.of(pkg), db.getGroupPackages("Bob's"));
        assertTrue(db.getGroupPackages("Work").isEmpty());
    }

    /** A rotation with the rename or preview dialog open re-creates the screen without a crash. */
    @Test
    public void openDialogsSurviveRecreation() {
        post(pkg, now);
        db.saveGroup("Work", new ArrayList<>(List.of(pkg)));
        ActivityController<GroupNotificationsActivity> c =
                build(GroupNotificationsActivity.class, new Intent(app, GroupNotificationsActivity.class).putExtra("groupName", "Work")).setup();
        title(c.get()).performClick();
        ShadowLooper.idleMainLooper();
        // After recreation the rename dialog is found again under its tag, and its cancel closes
        // it.
        InputDialog in = dialog(c.recreate().get(), "input_dialog");
        in.binding.cancelButton.performClick();
        assertFalse(showing(in));

        row(c.get().getBinding().notificationsList, 0).itemView.performClick();
        NotificationOptionsDialog options = dialog(c.get(), "dialogThemeFragment");
        options.binding.previewItem.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(c.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NotificationPreviewDialog));
        // After a second recreation the list reloads with its one row, but the preview dialog is
        // not among the fragments.
        GroupNotificationsActivity g = c.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, g.notificationsAdapter.getItemCount());
        assertTrue(g.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof NotificationPreviewDialog));
    }

    /** The apps item starts with the group's apps checked; a new pick replaces them and reloads. */
    @Test
    public void repickingAppsChangesTheList() {
        post(pkg, now);
        GroupNotificationsActivity g = openGroup("Work", pkg);
        assertEquals(1, g.notificationsAdapter.getItemCount());
        // First pass: the app starts checked and a tap unchecks it, leaving an empty group, no
        // rows and the empty layout. Second pass: the tap checks it again and the row returns.
        for (boolean checked : new boolean[]{true, false}) {
            g.getBinding().topAppBar.getMenu().performIdentifierAction(R.id.actionApps, 0);
            SelectAppsDialog pick = dialog(g, "SelectAppsDialog");
            assertEquals(checked, pickRow(pick).selectCheckBox.isChecked());
            pickRow(pick).cardRoot.performClick();
            pick.getBinding().confirmButton.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(checked ? 0 : 1, g.notificationsAdapter.getItemCount());
            assertEquals(checked ? View.VISIBLE : View.GONE, g.getBinding().noNotificationsLayout.getVisibility());
            assertEquals(checked ? List.of() : List.of(pkg), db.getGroupPackages("Work"));
        }
        // Saving a new pick changes the group's apps but keeps the group itself.
        assertEquals(List.of("Work"), db.getGroupNames());
    }

    /** Delete asks first; Cancel keeps the group, Confirm removes it from both tables and closes. */
    @Test
    public void deleteConfirmVsCancel() {
        GroupNotificationsActivity g = openGroup("Work", pkg);
        // Cancel runs first and leaves the group with its one package and the screen open; confirm
        // then deletes the name and packages and finishes the activity.
        for (boolean confirm : new boolean[]{false, true}) {
            g.getBinding().topAppBar.getMenu().performIdentifierAction(R.id.actionDelete, 0);
            ConfirmationDialog d = dialog(g, "confirmation_dialog");
            assertEquals("Delete Group", d.title);
            (confirm ? d.binding.confirmButton : d.binding.cancelButton).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(!confirm, db.groupExists("Work"));
            assertEquals(confirm ? 0 : 1, db.getGroupPackages("Work").size());
            assertEquals(confirm, g.isFinishing());
        }
    }
}
