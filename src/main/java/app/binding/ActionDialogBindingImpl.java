/*
 * Builds the dialog binding from an inflated root: mapBindings fills a five-slot view array, the
 * base receives the views, their binding tags are cleared and a first pass is scheduled. Each pass
 * takes and zeroes dirtyFlags under the object's lock, then sets each text whose bits were taken.
 * The constructor and invalidateAll both write 0x4, which refreshes both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

public final class ActionDialogBindingImpl extends ActionDialogBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.mb_cancel, 3);
        array.put(R.id.mb_confirm, 4);
    }

    public ActionDialogBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private ActionDialogBindingImpl(View root, Object[] views) {
        super(root,
                (MaterialButton) views[3],
                (MaterialButton) views[4],
                (TextView) views[2],
                (TextView) views[1]);

        ((MaterialCardView) views[0]).setTag(null);
        messageView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);

        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleText;
        String messageText;
        synchronized (this) {
            // Reading and clearing in one locked step means a bit set while the views are being
            // updated stays set for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        titleText = this.titleText;
        messageText = this.messageText;

        long dirtyFlagMask = 0L;
        dirtyFlagMask |= 0x1L;
        dirtyFlagMask |= 0x4L;

        // Example: 0x4 & 0x6 = 0x4, so the message is set; a lone 0x1 gives 0x1 & 0x6 = 0 and the
        // message is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        // The mask is 0x5, so 0x4 or 0x1 sets the title, while a lone 0x2 gives 0x2 & 0x5 = 0 and
        // leaves it unchanged.
        if ((dirtyFlags & dirtyFlagMask) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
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
            dirtyFlags = 0x4L;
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
