/*
 * Binds the groups screen. mapBindings fills five slots using sViewsWithIds, and the private
 * constructor passes the ad container, the groups RecyclerView and the toolbar to
 * GroupsBindingBase. The constructor then attaches the binding to the root, sets mDirtyFlags to 1
 * and requests a rebind. executeBindings only clears the flags to 0, because the binding has no
 * variables or observed fields. For that reason setVariable and onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mirerio.youtubestats.R;

public final class GroupsBinding extends GroupsBindingBase {

    /**
     * Slot 3 is R.id.ad_view_container, which the constructor passes as adViewContainer. Slot 0 has no
     * id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public GroupsBinding(View view) {
        // Five slots: slot 0 plus the four ids in sViewsWithIds.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private GroupsBinding(View view, Object[] views) {
        // groupsList comes from slot 4 (rvGroups) and topAppBar from slot 2. The slot numbers must
        // match the static block below.
        super(view, (FrameLayout) views[3], (RecyclerView) views[4], (MaterialToolbar) views[2]);
        AppBarLayout appBarLayout = (AppBarLayout) views[1];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        // Starts dirty at 1, so hasPendingBindings returns true until executeBindings sets 0. All
        // reads and writes hold this lock.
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
            mDirtyFlags = 1L;
        }
        // Sets the flags back to 1 and schedules a pass. executeBindings only clears the flags, so
        // a call here changes no view.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.ad_view_container, 3);
        sViewsWithIds.put(R.id.rvGroups, 4);
    }
}
