package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirerio.youtubestats.R;

/**
 * Only the image has an id entry. Slot 0 is the root LinearLayout, which gives a count of 2.
 */
public final class ImageItemBindingImpl extends ImageItemBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.ivImage, 1);
    }

    public ImageItemBindingImpl(View root) {
        Object[] views = androidx.databinding.e_2.d0(root, 2, VIEW_IDS);
        super(root,
                (ImageView) views[1]);

        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Set to 1 so that a0 reports pending work until Z clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        e0();
    }

    @Override
    public void Z() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean a0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

}
