/*
 * Binds a list-item layout: mapBindings fills a five-slot array with the card root and four text
 * views found by id, and the constructor passes them to the base in a fixed order. No data is
 * bound, so dirtyFlags only records that a pass is due; the constructor and invalidateAll set it
 * and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

public final class GroupItemBindingImpl extends GroupItemBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        // Slots 1 to 4 are found by these ids; slot 0, the card root, is not in the map.
        array.put(R.id.tvGroupCharacter, 1);
        array.put(R.id.tvGroupName, 2);
        array.put(R.id.tvAppsList, 3);
        array.put(R.id.tvAppsCount, 4);
    }

    public GroupItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private GroupItemBindingImpl(View root, Object[] views) {
        // Argument order follows the base constructor rather than slot order: slots 0, 4, 3, 1, 2.
        super(root,
                (MaterialCardView) views[0],
                (TextView) views[4],
                (TextView) views[3],
                (TextView) views[1],
                (TextView) views[2]);

        cardView.setTag(null);
        setRootTag(root);

        // Field initializers run after super returns, so the -1 default is already set by now.
        // Writing 1 here marks work pending before requestRebind runs.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is changed here.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
