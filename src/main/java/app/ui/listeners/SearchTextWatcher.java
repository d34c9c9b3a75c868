/*
 * Reacts to edits in SearchActivity's search field, with the action code choosing one of two jobs.
 * Code 0 reruns a notification search on each change: it matches the text anywhere in title or
 * message, sorts by post time in descending order and swaps the result cursor into the results
 * adapter. Any other code shows the clear button for non-empty text and hides it otherwise.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.SearchBarBinding;
import app.notification.NotificationDatabase;
import app.ui.recycler.NotificationAdapter;
import com.mirerio.youtubestats.activities.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final /* synthetic */ int action;
    public final /* synthetic */ SearchActivity activity;

    public /* synthetic */ SearchTextWatcher(SearchActivity searchActivity, int i) {
        this.action = i;
        this.activity = searchActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only afterTextChanged acts; the other two TextWatcher callbacks are empty.
        switch (this.action) {
            case 0:
                SearchActivity searchActivity = this.activity;
                NotificationDatabase searchDatabase = searchActivity.searchDatabase;
                if (searchDatabase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                    throw null;
                }
                // Single quotes are doubled so the text stays inside the SQL string literal.
                String escapedText = String.valueOf(editable).replace("'", "''");
                // Example: the text it's becomes it''s, giving SELECT * FROM table WHERE title
                // LIKE '%it''s%' OR message like '%it''s%' ORDER BY time DESC, with the table and
                // column names taken from the database object. Empty text gives LIKE '%%', which
                // matches every non-null value.
                StringBuilder sb = new StringBuilder("SELECT * FROM ");
                sb.append(searchDatabase.notificationTable).append(" WHERE ");
                sb.append(searchDatabase.titleColumn).append(" LIKE '%").append(escapedText).append("%' OR ");
                sb.append(searchDatabase.messageColumn).append(" like '%").append(escapedText).append("%'     ORDER BY ");
                String query = sb.append(searchDatabase.postTimeColumn).append(" DESC").toString();
                // The query runs synchronously inside the text callback, once for every change.
                SQLiteDatabase database = searchDatabase.getReadableDatabase();
                Cursor cursor = null;
                try {
                    cursor = database.rawQuery(query, null);
                } catch (SQLiteException e) {
                    database.execSQL(query);
                }
                // cursor stays null only when rawQuery threw and execSQL then returned normally;
                // in that case the adapter keeps its old results and search text.
                if (cursor != null) {
                    NotificationAdapter notificationAdapter = searchActivity.resultsAdapter;
                    // The adapter gets the new cursor and the unescaped text, with a refresh after
                    // each change; the previous cursor is then closed.
                    notificationAdapter.changeCursor(cursor);
                    notificationAdapter.searchText = String.valueOf(editable);
                    notificationAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                SearchActivity searchActivity2 = this.activity;
                // String.valueOf turns a null Editable into "null", which counts as non-empty; the
                // clear button shows only for non-empty text and is otherwise GONE.
                if (String.valueOf(editable).length() > 0) {
                    SearchBarBinding searchBarBinding = searchActivity2.binding;
                    Intrinsics.checkNotNull(searchBarBinding);
                    searchBarBinding.clearButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    SearchBarBinding searchBarBinding2 = searchActivity2.binding;
                    Intrinsics.checkNotNull(searchBarBinding2);
                    searchBarBinding2.clearButton.setVisibility(View.GONE);
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
