/*
 * Builds the input dialog binding from a six-slot view array, clears the tags of the card and both
 * text views, and schedules a first pass. A pass takes and zeroes dirtyFlags under the lock, then
 * writes messageText and titleText according to the bits taken. The input field and buttons are
 * only handed to the base and never touched here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

public final class InputDialogBindingImpl extends InputDialogBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        // Slots 3 to 5 come from these ids; slots 0 to 2 are placed from their binding tags, which
        // is why those tags are cleared in the constructor.
        array.put(R.id.etInput, 3);
        array.put(R.id.mb_cancel, 4);
        array.put(R.id.mb_confirm, 5);
    }

    public InputDialogBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private InputDialogBindingImpl(View root, Object[] views) {
        super(root,
                (EditText) views[3],
                (MaterialButton) views[4],
                (MaterialButton) views[5],
                (TextView) views[2],
                (TextView) views[1]);

        ((MaterialCardView) views[0]).setTag(null);
        messageView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // 0x4 makes hasPendingBindings true, so the scheduled pass runs and updates both
            // texts.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        titleText = this.titleText;
        messageText = this.messageText;

        long dirtyFlagMask = 0L;
        dirtyFlagMask |= 0x1L;
        dirtyFlagMask |= 0x4L;

        // 0x6 covers the message bit 0x2 and the shared 0x4; with 0x4 set, 0x4 & 0x6 = 0x4 and the
        // message is written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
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
