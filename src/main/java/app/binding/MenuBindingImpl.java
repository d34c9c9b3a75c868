/*
 * Maps the options dialog's views into MenuBinding's typed fields and keeps a dirty flag for the
 * data-binding runtime. The public constructor has mapBindings fill a six-slot array, and the
 * private one casts the slots and passes them up. It then marks itself dirty and requests a
 * rebind; executeBindings only clears the flag, since no variables or observed fields exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

/**
 * Binds dialog_notification_options. Slots 1 to 5 come from VIEW_IDS and slot 0 is the root
 * MaterialCardView, which gives a count of 6.
 */
public final class MenuBindingImpl extends MenuBinding {

    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1 (all bits set), becomes 1 in the constructor and 0 after executeBindings; any
     * non-zero value means a bind is pending.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.tvTitle, 1);
        array.put(R.id.llOpenNotification, 2);
        array.put(R.id.llDelete, 3);
        array.put(R.id.llOpenApp, 4);
        array.put(R.id.llPreview, 5);
    }

    public MenuBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private MenuBindingImpl(View root, Object[] views) {
        // The title, then the rows in slot order.
        super(root,
                (AppCompatTextView) views[1],
                (LinearLayoutCompat) views[2],
                (LinearLayoutCompat) views[3],
                (LinearLayoutCompat) views[4],
                (LinearLayoutCompat) views[5]);

        ((MaterialCardView) views[0]).setTag(null);
        setRootTag(root);

        // The lock keeps reads and writes of this 64-bit flag whole and visible across threads,
        // which a plain long field does not guarantee.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
