/*
 * Binds the search layout: mapBindings fills a six-slot array with the ConstraintLayout root in
 * slot 0 and five views found by id, and four of those views go to the base. Only the root's tag
 * is cleared. Passes bind no data; dirtyFlags marks a pass as due and executeBindings resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mirerio.youtubestats.R;

public final class SearchBarBindingImpl extends SearchBarBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.imgBack, 1);
        // Slot 2 is an inner container that no base field receives.
        array.put(R.id.constraintLayout, 2);
        array.put(R.id.etSearch, 3);
        array.put(R.id.imgClose, 4);
        array.put(R.id.rvNotifications, 5);
    }

    public SearchBarBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private SearchBarBindingImpl(View root, Object[] views) {
        // The base takes the input first, so the slots go 3, 1, 4, 5: imgBack becomes backButton
        // and imgClose becomes clearButton.
        super(root,
                (AppCompatEditText) views[3],
                (AppCompatImageView) views[1],
                (AppCompatImageView) views[4],
                (RecyclerView) views[5]);
        // View without a field of its own; cast only as the layout declares it.
        ConstraintLayout searchContainer = (ConstraintLayout) views[2];

        ((ConstraintLayout) views[0]).setTag(null);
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
        // No variables, so generic setVariable calls are refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field change never marks this binding dirty.
        return false;
    }

}
