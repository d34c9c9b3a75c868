package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

/**
 * Binds the group item layout. Each view id below maps to a fixed slot, and slot 0 holds the root
 * card.
 */
public final class GroupItemBindingImpl extends AboutCardBindingBase {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.tvGroupCharacter, 1);
        array.put(R.id.tvGroupName, 2);
        array.put(R.id.tvAppsList, 3);
        array.put(R.id.tvAppsCount, 4);
    }

    public GroupItemBindingImpl(View root) {
        // The count 5 covers slots 0 to 4 read below, so adding an id means adding a slot and
        // raising the count.
        Object[] views = androidx.databinding.e_2.d0(root, 5, VIEW_IDS);
        super(root,
                (MaterialCardView) views[0],
                (TextView) views[4],
                (TextView) views[3],
                (TextView) views[1],
                (TextView) views[2]);

        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Field initializers run after super returns, so the -1 default is already set by now.
        // Writing 1 here marks work pending before e0 runs.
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
