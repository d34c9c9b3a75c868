/*
 * Looks up the preview dialog's views once and exposes them as typed final fields for the dialog
 * to fill. mapBindings walks the inflated tree into a ten-slot array keyed by VIEW_IDS, and the
 * private constructor casts each slot to its field. The dirty flag then follows the same set,
 * request and clear cycle as the other bindings, with executeBindings doing nothing beyond
 * clearing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirerio.youtubestats.R;

/**
 * Binds dialog_preview_notification. Slots 1 to 9 come from VIEW_IDS and slot 0 is the root
 * LinearLayout, which gives a count of 10.
 */
public final class NotificationPreviewBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    public final ImageView appIconView;
    public final ImageView bigPictureView;
    public final ImageView largeIconView;
    public final TextView appNameView;
    public final TextView timeView;
    public final TextView titleView;
    public final TextView textView;
    public final TextView subTextView;
    public final LinearLayout subTextContainer;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.imgApp, 1);
        array.put(R.id.appName, 2);
        array.put(R.id.tvTime, 3);
        array.put(R.id.tvTitle, 4);
        array.put(R.id.tvMsg, 5);
        array.put(R.id.img, 6);
        array.put(R.id.imgLargeIcon, 7);
        array.put(R.id.llSubText, 8);
        array.put(R.id.tvSubText, 9);
    }

    public NotificationPreviewBinding(View root) {
        // The array length must be one more than the largest index in VIEW_IDS, which is 9, so
        // that every mapped view has a slot.
        this(root, mapBindings(null, root, 10, null, VIEW_IDS));
    }

    private NotificationPreviewBinding(View root, Object[] views) {
        super(null, root, 0);
        // Each cast must match the view type the layout gives that id; a mismatch throws
        // ClassCastException during construction.
        this.appIconView = (ImageView) views[1];
        this.appNameView = (TextView) views[2];
        this.timeView = (TextView) views[3];
        this.titleView = (TextView) views[4];
        this.textView = (TextView) views[5];
        this.bigPictureView = (ImageView) views[6];
        this.largeIconView = (ImageView) views[7];
        this.subTextContainer = (LinearLayout) views[8];
        this.subTextView = (TextView) views[9];

        ((LinearLayout) views[0]).setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it from
        // that view later.
        setRootTag(root);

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
        // The binding declares no variables, so every id is refused and the caller gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
