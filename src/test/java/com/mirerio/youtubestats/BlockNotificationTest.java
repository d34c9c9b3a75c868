/*
 * Drives BlockNotificationActivity with a set of installed apps, reading its state from the app
 * list, the strip of selected icons and ExceptionTable. shown() encodes the screen as row names,
 * with "+" for a checked row, followed by "|" and the strip's icon count, so one assertion
 * compares both lists. The expected order Chat, Mail, news, Notification History shows that names
 * sort ignoring case; case-sensitive order would put "news" last. The tests also post
 * notifications after blocking to check that the service honours the stored blocks.
 */
package com.mirerio.youtubestats;

import static com.mirerio.youtubestats.Fixtures.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.mirerio.youtubestats.activities.BlockNotificationActivity;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Blocking apps' notifications on BlockNotificationActivity. */
@RunWith(RobolectricTestRunner.class)
public class BlockNotificationTest {
    /**
     * APPS alternates package name and label, and the lower-case "news" label tests the
     * case-insensitive order.
     */
    private static final String CHAT = "com.example.chat", MAIL = "com.example.mail", NEWS = "com.example.news";
    private static final String[] APPS = {MAIL, "Mail", CHAT, "Chat", NEWS, "news"};
    /**
     * The label of the app under test, which is installed too and so shows in the list.
     */
    private static final String SELF = "Notification History";
    private BlockNotificationActivity screen;

    private void open() {
        screen = start(BlockNotificationActivity.class, null);
    }

    private List<String> blocked() {
        return query("SELECT packageName FROM ExceptionTable ORDER BY packageName");
    }

    /** The app rows as shown, a checked one marked "+", then the icon count of the strip after "|". */
    private List<String> shown() {
        // Rows are read from the list's child views, so only rows that have views are reported.
        RecyclerView list = layout(screen.binding.appList);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add((((CheckBox) row.findViewById(R.id.cbSelected)).isChecked() ? "+" : "") + name(row));
        }
        // The strip count is the number of child views in selectedAppsList.
        out.add("|" + layout(screen.binding.selectedAppsList).getChildCount());
        return out;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tvAppName)).getText().toString();
    }

    /**
     * Every row whose label matches is clicked; an unknown name clicks nothing and raises no
     * error.
     */
    private void tapRow(String name) {
        RecyclerView list = layout(screen.binding.appList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name(list.getChildAt(i)).equals(name)) {
                list.getChildAt(i).performClick();
            }
        }
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void tappingAnAppBlocksItAndTheServiceDropsItsNotifications() {
        installAndLoad(APPS);
        open();
        assertEquals(View.GONE, screen.binding.progressBarLayout.getVisibility());
        // The registry is already loaded, so the progress layout is gone, nothing is checked and
        // the strip is empty.
        assertEquals(Arrays.asList("Chat", "Mail", "news", SELF, "|0"), shown());

        // One tap checks Chat, adds its icon and writes its package to ExceptionTable.
        tapRow("Chat");
        assertEquals(Arrays.asList("+Chat", "Mail", "news", SELF, "|1"), shown());
        assertEquals(Arrays.asList(CHAT), blocked());
        // Only Mail's notification is stored, so the service checks ExceptionTable when each
        // notification is posted.
        post(CHAT, System.currentTimeMillis() - 1000, notification("Blocked", "from chat"));
        post(MAIL, System.currentTimeMillis(), notification("Kept", "from mail"));
        assertEquals(Arrays.asList("Kept"), query("SELECT title FROM NotificationTable"));

        // A second tap on the same row unchecks it and deletes its ExceptionTable row.
        tapRow("Chat");
        assertEquals(Arrays.asList("Chat", "Mail", "news", SELF, "|0"), shown());
        assertEquals(new ArrayList<String>(), blocked());
    }

    /** Stored blocks are checked and in the strip (an uninstalled app is left out); tapping an icon unblocks that app. */
    @Test
    public void iconInTheStripUnblocksAndUnchecksTheApp() {
        installAndLoad(APPS);
        // com.gone.app has no installed app, so it gets no row or icon but stays in
        // ExceptionTable.
        block(MAIL, "com.gone.app", CHAT);
        open();
        assertEquals(Arrays.asList("+Chat", "+Mail", "news", SELF, "|2"), shown());

        // The test does not fix the strip's order, so it reads the first item and picks the
        // expected result from that.
        boolean chatFirst = CHAT.equals(screen.selectedAppsAdapter.items.get(0));
        layout(screen.binding.selectedAppsList).getChildAt(0).findViewById(R.id.ivIcon).performClick();
        assertEquals(Arrays.asList(chatFirst ? "Chat" : "+Chat", chatFirst ? "+Mail" : "Mail", "news", SELF, "|1"), shown());
        // Rows sort by package name, and com.gone.app remains after the other app is unblocked.
        assertEquals(Arrays.asList(chatFirst ? MAIL : CHAT, "com.gone.app"), blocked());
    }

    /** The search panel filters by name (match, no match), X clears, and back closes the panel before the screen. */
    @Test
    public void searchPanelFiltersByNameAndBackClosesItFirst() {
        installAndLoad(APPS);
        open();
        screen.binding.searchButton.performClick();
        assertEquals(View.VISIBLE, screen.binding.searchPanel.getVisibility());
        assertEquals(View.GONE, screen.binding.searchButton.getVisibility());

        // "MA" matches only "Mail", so the search ignores case, and the X button appears once
        // there is text.
        screen.binding.searchInput.setText("MA");
        assertEquals(Arrays.asList("Mail", "|0"), shown());
        assertEquals(View.VISIBLE, screen.binding.closeButton.getVisibility());
        screen.binding.searchInput.setText("zzz");
        assertEquals(Arrays.asList("|0"), shown());
        // X empties the input, hides itself and restores the full list.
        screen.binding.closeButton.performClick();
        assertEquals("", screen.binding.searchInput.getText().toString());
        assertEquals(View.GONE, screen.binding.closeButton.getVisibility());
        assertEquals(Arrays.asList("Chat", "Mail", "news", SELF, "|0"), shown());

        // The first back press only hides the panel, leaving it INVISIBLE, not GONE; the second
        // finishes the activity.
        screen.binding.backButton.performClick();
        assertEquals(View.INVISIBLE, screen.binding.searchPanel.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.searchButton.getVisibility());
        assertFalse(screen.isFinishing());
        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Opened while AppRegistry is still loading: progress first, then the apps and the stored blocks once loading ends. */
    @Test
    public void screenOpenedBeforeAppsLoadedFillsWhenLoadingEnds() {
        install(APPS);
        // The registry is reset without loading, so the screen opens before any app data exists.
        resetRegistry();
        block(NEWS);
        open();
        assertEquals(View.VISIBLE, screen.binding.progressBarLayout.getVisibility());
        assertEquals(Arrays.asList("|0"), shown());

        // Loading afterwards hides the progress layout and fills the rows, checking the stored
        // block for news.
        loadApps();
        assertEquals(View.GONE, screen.binding.progressBarLayout.getVisibility());
        assertEquals(Arrays.asList("Chat", "Mail", "+news", SELF, "|1"), shown());
    }
}
