/*
 * Gives the app-selection dialog typed access to its search field, app list and two buttons. The
 * public constructor has mapBindings collect the views into a five-slot array, and the private one
 * casts them into fields. The binding then marks itself dirty and requests a rebind, which
 * executeBindings answers only by clearing the flag, since nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

/**
 * Binds dialog_select_apps. Slots 1 to 4 come from VIEW_IDS and slot 0 is the root
 * MaterialCardView, which gives a count of 5.
 */
public final class SelectAppsBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    public final TextView etSearchApps;
    public final RecyclerView appsRecyclerView;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.etSearchApps, 1);
        array.put(R.id.rvApps, 2);
        array.put(R.id.mb_cancel, 3);
        array.put(R.id.mb_confirm, 4);
    }

    public SelectAppsBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private SelectAppsBinding(View root, Object[] views) {
        super(null, root, 0);
        this.etSearchApps = (TextView) views[1];
        this.appsRecyclerView = (RecyclerView) views[2];
        this.cancelButton = (MaterialButton) views[3];
        this.confirmButton = (MaterialButton) views[4];

        ((MaterialCardView) views[0]).setTag(null);
        setRootTag(root);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks the runtime to run executeBindings later; until that pass clears the flag,
        // hasPendingBindings returns true.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

}
