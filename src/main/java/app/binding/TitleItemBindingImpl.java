/*
 * Binds a title item layout with a MaterialCardView root: mapBindings fills a four-slot array, and
 * the constructor hands only the tvTitle text view to the base, through its TextView constructor.
 * No data is bound; dirtyFlags just marks a pass as due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

public final class TitleItemBindingImpl extends TitleItemBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        // Slots 1 to 3 come from these ids; slot 0, the card root, is not listed.
        array.put(R.id.tvTitle, 1);
        array.put(R.id.tvSubtitle, 2);
        array.put(R.id.rvAppIcon, 3);
    }

    public TitleItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private TitleItemBindingImpl(View root, Object[] views) {
        // Casting to TextView picks the TextView overload, so titleView holds the view from slot
        // 1.
        super(root,
                (TextView) views[1]);
        // Views without a field of their own; cast only as the layout declares them.
        RecyclerView appIconList = (RecyclerView) views[3];
        TextView subtitleView = (TextView) views[2];

        ((MaterialCardView) views[0]).setTag(null);
        setRootTag(root);

        // Marks work pending before requestRebind runs.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 ends the pass, and no view is touched.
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
        // No variables are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
