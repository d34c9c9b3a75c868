/*
 * Robolectric tests of SearchActivity. open posts four notifications one second apart under a
 * single package. type sets the search field and idles the looper so the results list updates.
 * rows turns each visible result into "title | message" text, with highlighted parts in brackets.
 * marked also asserts that every ForegroundColorSpan uses the theme's colorPrimary, so a wrong
 * highlight colour fails the test. The tests cover matches in the title or the message,
 * case-insensitive highlighting, newest-first order, a single quote in the query, an empty result,
 * and the clear and back buttons.
 */
package com.mirerio.youtubestats;

import static com.mirerio.youtubestats.Fixtures.*;
import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mirerio.youtubestats.activities.SearchActivity;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/** Searching stored notifications from SearchActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static final String CHAT = "com.example.chat";

    private SearchActivity search;

    private void open() {
        install(CHAT, "Chat");
        // A single base time keeps the posts exactly one second apart, with Weather as the newest.
        long time = System.currentTimeMillis();
        post(CHAT, time - 4000, notification("Lunch plans", "Meet at noon"));
        // "lunch" appears twice here in different cases, so this message is expected to carry two
        // highlight spans.
        post(CHAT, time - 3000, notification("Report", "lunch is ready, LUNCH!"));
        // The apostrophe lets a test search for text that contains a single quote.
        post(CHAT, time - 2000, notification("O'Neil called", "call back"));
        post(CHAT, time - 1000, notification("Weather", "Rain"));
        search = start(SearchActivity.class, null);
    }

    private void type(String text) {
        search.binding.searchInput.setText(text);
        // Idling lets the search triggered by the text change repopulate the list before rows()
        // reads it.
        ShadowLooper.idleMainLooper();
    }

    /** Each result row as "title | message", with the parts highlighted in colorPrimary in brackets. */
    private List<String> rows() {
        TypedValue primary = new TypedValue();
        // With resolveRefs true, primary.data holds the resolved colour int that each span is
        // compared against.
        search.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        RecyclerView list = layout(search.binding.notificationList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(marked(row.findViewById(R.id.tvTitle), primary.data) + " | " + marked(row.findViewById(R.id.tvMsg), primary.data));
        }
        return rows;
    }

    private static String marked(TextView view, int color) {
        CharSequence text = view.getText();
        StringBuilder out = new StringBuilder(text);
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            ForegroundColorSpan[] spans = spanned.getSpans(0, text.length(), ForegroundColorSpan.class);
            // Spans are walked from last to first, so inserting brackets at later offsets leaves
            // earlier offsets valid. For example, in "lunch is ready, LUNCH!" the span 16..21 is
            // bracketed before the span 0..5, giving "[lunch] is ready, [LUNCH]!".
            for (int i = spans.length - 1; i >= 0; i--) {
                assertEquals(color, spans[i].getForegroundColor());
                // Within one span the closing bracket goes in first, so the start offset still
                // points at the right character.
                out.insert(spanned.getSpanEnd(spans[i]), ']').insert(spanned.getSpanStart(spans[i]), '[');
            }
        }
        return out.toString();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void typingShowsHighlightedMatchesNewestFirstAndClearAndBackWork() {
        open();
        // The clear button stays hidden while the search field is empty.
        assertEquals(View.GONE, search.binding.clearButton.getVisibility());
        type("lunch");
        // Report (posted 3 s ago) comes before Lunch plans (4 s ago); both cases of "lunch" are
        // highlighted with their original casing kept.
        assertEquals(Arrays.asList("Report | [lunch] is ready, [LUNCH]!", "[Lunch] plans | Meet at noon"), rows());
        assertEquals(View.VISIBLE, search.binding.clearButton.getVisibility());

        search.binding.clearButton.performClick();
        ShadowLooper.idleMainLooper();
        // Clearing empties the field, which hides the clear button again.
        assertEquals("", search.binding.searchInput.getText().toString());
        assertEquals(View.GONE, search.binding.clearButton.getVisibility());

        search.binding.backButton.performClick();
        assertTrue(search.isFinishing());
    }

    /** Title-only and message-only matches, no match, and a single quote that must not break the SQL. */
    @Test
    public void searchMatchesTitleOrMessageNothingAndQuotes() {
        open();
        type("noon");
        // The match is in the message only; the title is shown without highlighting.
        assertEquals(Arrays.asList("Lunch plans | Meet at [noon]"), rows());
        type("weath");
        // A partial word matches inside the title.
        assertEquals(Arrays.asList("[Weath]er | Rain"), rows());
        type("O'Neil");
        // The quote is matched literally and returns its row, rather than breaking the database
        // query.
        assertEquals(Arrays.asList("[O'Neil] called | call back"), rows());
        type("zzz");
        // With no match, the adapter is empty and no rows are laid out.
        assertEquals(0, search.resultsAdapter.getItemCount());
        assertEquals(new ArrayList<String>(), rows());
    }
}
