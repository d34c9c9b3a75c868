/*
 * Binds the app list screen. mapBindings fills seventeen slots from the layout using
 * sViewsWithIds, and the private constructor hands eight of them to AppListBindingBase as public
 * fields. After attaching itself to the root view, the binding sets mDirtyFlags to 1 and calls
 * requestRebind, so the data binding framework later runs executeBindings. Here executeBindings
 * only resets the flags to 0. No variables or observable fields exist, so setVariable and
 * onFieldChange return false for every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mirerio.youtubestats.R;

public final class AppListBinding extends AppListBindingBase {

    /**
     * Slot numbers decide which views[] entry each view lands in. For example,
     * R.id.constraintLayout is slot 4, which is passed as searchPanel. Slot 0 has no entry and
     * is the outer RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 only until the constructor runs. After that it is 1 while a pass is pending and 0
     * once executeBindings has run.
     */
    public long mDirtyFlags = -1L;

    public AppListBinding(View view) {
        // 17 is one more than the highest slot, 16 (rvSelectedApps). Adding a view with a higher
        // slot means raising this size too.
        this(view, mapBindings(null, view, 17, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private AppListBinding(View view, Object[] views) {
        // Arguments follow the parameter order of AppListBindingBase, not slot order. For example,
        // backButton comes from slot 3 (iv_back) and searchButton from slot 7 (iv_search). A wrong
        // index compiles. If the cast type differs it throws ClassCastException, and if the type
        // matches it silently swaps two views.
        super(view, (ConstraintLayout) views[4], (AppCompatEditText) views[5],
                (AppCompatImageView) views[6], (AppCompatImageView) views[3],
                (AppCompatImageView) views[7], (RelativeLayout) views[12],
                (RecyclerView) views[11], (RecyclerView) views[16]);
        ProgressBar loadingBar = (ProgressBar) views[13];
        LinearLayout actionBarLayout = (LinearLayout) views[2];
        RelativeLayout firstLayout = (RelativeLayout) views[1];
        RelativeLayout searchDetailsLayout = (RelativeLayout) views[8];
        TextView applicationText = (TextView) views[9];
        TextView appsSizeText = (TextView) views[15];
        TextView loadingText = (TextView) views[14];
        TextView searchHeaderText = (TextView) views[10];
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(view);
        // mDirtyFlags is only read or written under this object's lock. The value 1 keeps
        // hasPendingBindings true until executeBindings resets it to 0.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the whole binding dirty again and schedules a pass. executeBindings only
            // clears the flags, so a call here changes no view.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, meaning this binding accepts no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put ties a view id from R to its array slot. Changing a number here requires
        // changing the matching views[] index in the constructor.
        sparseIntArray.put(R.id.rl_first, 1);
        sViewsWithIds.put(R.id.rl_actionbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.imgClose, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.rl_search_details, 8);
        sViewsWithIds.put(R.id.tv_application, 9);
        sViewsWithIds.put(R.id.tv_s_header, 10);
        sViewsWithIds.put(R.id.rv_list_apps, 11);
        sViewsWithIds.put(R.id.rl_progressbar, 12);
        sViewsWithIds.put(R.id.pb_loading, 13);
        sViewsWithIds.put(R.id.tv_loading, 14);
        sViewsWithIds.put(R.id.tv_apps_size, 15);
        sViewsWithIds.put(R.id.rvSelectedApps, 16);
    }
}
