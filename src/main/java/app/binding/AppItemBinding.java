/*
 * Binds the app item card layout to its views. The public constructor has mapBindings fill three
 * view slots using sViewsWithIds, and the private constructor passes the MaterialCardView in slot
 * 0 to TitleItemBinding. It then tags the root with this binding, marks it dirty and requests a
 * rebind. The binding declares no variables and observes no fields, so executeBindings only resets
 * mDirtyFlags to 0 and changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

public final class AppItemBinding extends TitleItemBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings fills: ivIcon goes to slot 1 and
     * tvAppName to slot 2. The size 3 passed to mapBindings must stay above the highest slot
     * number.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor writes 1. Any nonzero value means a binding pass is pending.
     */
    public long mDirtyFlags = -1L;

    public AppItemBinding(View view) {
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private AppItemBinding(View view, Object[] views) {
        super(view, (MaterialCardView) views[0]);
        ImageView iconImage = (ImageView) views[1];
        TextView nameText = (TextView) views[2];
        titleView.setTag(null);
        setRootTag(view);
        // Flags start at 1, so hasPendingBindings is true until executeBindings clears them. Access
        // stays under this lock.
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
        sparseIntArray.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvAppName, 2);
    }
}
