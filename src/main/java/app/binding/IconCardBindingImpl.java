/*
 * Binds an icon card layout: mapBindings fills a two-slot array, with the image found by its id
 * and the card root in slot 0, and the constructor passes both to the base. No data is bound;
 * dirtyFlags is set by the constructor and invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

public final class IconCardBindingImpl extends IconCardBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.ivIcon, 1);
    }

    public IconCardBindingImpl(View root) {
        this(root, mapBindings(null, root, 2, null, VIEW_IDS));
    }

    private IconCardBindingImpl(View root, Object[] views) {
        // The image in slot 1 comes first because the base constructor takes it before the card.
        super(root,
                (ImageView) views[1],
                (MaterialCardView) views[0]);

        cardView.setTag(null);
        setRootTag(root);

        // Set to 1 so that hasPendingBindings reports pending work until executeBindings clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // False tells generic callers that this layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
