package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

/**
 * Only the icon has an id entry. The card is the root at slot 0, which gives a count of 2.
 */
public final class IconCardBindingImpl extends IconCardBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.ivIcon, 1);
    }

    public IconCardBindingImpl(View root) {
        Object[] views = androidx.databinding.e_2.d0(root, 2, VIEW_IDS);
        super(root,
                (ImageView) views[1],
                (MaterialCardView) views[0]);

        cardView.setTag(null);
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
