/*
 * Binds a selectable app card. mapBindings fills four slots using sViewsWithIds, and the
 * constructor passes the checkbox, icon, card and name text to SelectableAppCardBindingBase. It
 * then clears the card root's layout tag, attaches the binding, sets mDirtyFlags to 1 and requests
 * a rebind. executeBindings only resets the flags, because no variables or observable fields
 * exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

public final class SelectableAppCardBinding extends SelectableAppCardBindingBase {

    /**
     * ivIcon is slot 1, tvAppName slot 2 and cbSelected slot 3. The card root takes slot 0 without
     * an entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public SelectableAppCardBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private SelectableAppCardBinding(View view, Object[] views) {
        // Order follows the base: selectCheckBox from slot 3, iconImage from slot 1, cardRoot from
        // slot 0 and nameText from slot 2. Each cast throws ClassCastException if the layout uses
        // a different view type.
        super(view, (CheckBox) views[3], (ImageView) views[1], (MaterialCardView) views[0],
                (TextView) views[2]);
        cardRoot.setTag(null);
        setRootTag(view);
        // Dirty until executeBindings resets it to 0. hasPendingBindings reads the same field under
        // this lock.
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
        sViewsWithIds.put(R.id.cbSelected, 3);
    }
}
