/*
 * Binds a notifications layout rooted in a FrameLayout. mapBindings fills three slots. The
 * RecyclerView and the empty-state layout go to NotificationsBindingBase, and the root stays in
 * rootFrame. The constructor clears the root's layout tag, attaches the binding, sets mDirtyFlags
 * to 1 and requests a rebind. executeBindings only resets the flags, since no variables or fields
 * are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mirerio.youtubestats.R;

public final class NotificationsBinding extends NotificationsBindingBase {

    /**
     * rvNotifications is slot 1 and ll_no_notifications is slot 2. The root FrameLayout fills slot
     * 0 without an entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped views. Unlike the base views, it is kept as a field in this subclass.
     */
    public final FrameLayout rootFrame;

    public NotificationsBinding(View view) {
        // Three slots, indices 0 to 2. This size must rise if a higher slot is added.
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private NotificationsBinding(View view, Object[] views) {
        super(view, (LinearLayout) views[2], (RecyclerView) views[1]);
        rootFrame = (FrameLayout) views[0];
        rootFrame.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1, so hasPendingBindings stays true until executeBindings
        // writes 0. Every access to mDirtyFlags holds this lock.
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
        sparseIntArray.put(R.id.rvNotifications, 1);
        sViewsWithIds.put(R.id.ll_no_notifications, 2);
    }
}
