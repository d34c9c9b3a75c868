/*
 * Binds the notifications activity layout. mapBindings fills six slots using sViewsWithIds, and
 * the private constructor passes the ad container, the empty-state layout, the RecyclerView and
 * the toolbar to NotificationsActivityBindingBase. It then clears the root LinearLayout's layout
 * tag, attaches the binding to the view, sets mDirtyFlags to 1 and requests a rebind.
 * executeBindings only resets the flags to 0. setVariable and onFieldChange always return false
 * because nothing is bound or observed.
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

public final class NotificationsActivityBinding extends NotificationsActivityBindingBase {

    /**
     * Slot 4, R.id.ad_view_container, becomes adViewContainer. Slot 0 has no id entry and is the outer
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public NotificationsActivityBinding(View view) {
        // Six slots: slot 0 plus ids 1 through 5.
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private NotificationsActivityBinding(View view, Object[] views) {
        // noNotificationsLayout comes from slot 5, notificationsList from slot 3 and topAppBar
        // from slot 2. These indices must agree with the puts in the static block.
        super(view, (FrameLayout) views[4], (LinearLayout) views[5], (RecyclerView) views[3],
                (MaterialToolbar) views[2]);
        AppBarLayout appBarLayout = (AppBarLayout) views[1];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        // 1 marks the binding dirty, so hasPendingBindings returns true until executeBindings
        // writes 0. Keep mDirtyFlags under this lock.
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
        // Sets the flags back to 1 and schedules a pass. Since executeBindings only clears the
        // flags, the views stay as they are.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because this binding declares no variables.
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
        sViewsWithIds.put(R.id.rvNotifications, 3);
        sViewsWithIds.put(R.id.ad_view_container, 4);
        sViewsWithIds.put(R.id.ll_no_notifications, 5);
    }
}
