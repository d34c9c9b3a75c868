/*
 * Serves SearchActivity's two click actions, chosen by the action code: code 0 goes back, and any
 * other code empties the search input.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;

import app.binding.SearchBarBinding;
import com.mirerio.youtubestats.activities.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ SearchActivity activity;

    public /* synthetic */ SearchClickListener(SearchActivity searchActivity, int i) {
        this.action = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is checked; every other value, not just 1, falls to the clearing branch.
        switch (this.action) {
            case 0:
                int i = SearchActivity.NONE;
                SearchActivity searchActivity = this.activity;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Back is forwarded directly, without checking any search state first.
                searchActivity.onBackPressed();
                return;
            default:
                int i2 = SearchActivity.NONE;
                SearchActivity searchActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(searchActivity2, "this$0");
                SearchBarBinding searchBarBinding = searchActivity2.binding;
                Intrinsics.checkNotNull(searchBarBinding);
                Editable newEditable = Editable.Factory.getInstance().newEditable("");
                Intrinsics.checkNotNullExpressionValue(newEditable, "newEditable(...)");
                // setText notifies the field's TextWatchers, so any watcher on the input runs
                // again with the empty text.
                searchBarBinding.searchInput.setText(newEditable);
                return;
        }
    }
}
