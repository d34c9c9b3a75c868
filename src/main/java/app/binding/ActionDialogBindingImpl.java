package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

/**
 * Bit 0x1 updates the title, 0x2 the message and 0x4 both. The constructor starts at 0x4 so that
 * the first pass fills both views.
 */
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
        Object[] views = androidx.databinding.e_2.d0(root, 5, VIEW_IDS);
        super(root,
                (MaterialButton) views[3],
                (MaterialButton) views[4],
                (TextView) views[2],
                (TextView) views[1]);

        ((MaterialCardView) views[0]).setTag(null);
        messageView.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        e0();
    }

    @Override
    public void Z() {
        long dirtyFlags;
        String titleText;
        String messageText;
        // Takes a snapshot and clears the flags under the lock, then updates the views outside it.
        // A bit set after the snapshot stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        titleText = this.titleText;
        messageText = this.messageText;

        long dirtyFlagMask = 0L;
        dirtyFlagMask |= 0x1L;
        dirtyFlagMask |= 0x4L;

        // 0x6 means the message bit or the both bit, so flags of 0x2 update only the message.
        if ((dirtyFlags & 0x6L) != 0) {
            util.ViewUtils.setText(this.messageView, messageText);
        }
        // The mask works out to 0x5, meaning the title bit or the both bit.
        if ((dirtyFlags & dirtyFlagMask) != 0) {
            util.ViewUtils.setText(this.titleView, titleText);
        }
    }

    @Override
    public boolean a0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

}
