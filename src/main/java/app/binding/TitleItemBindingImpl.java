package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

/**
 * Slots 1 to 3 come from VIEW_IDS and slot 0 is the root MaterialCardView, which gives a count of
 * 4.
 */
public final class TitleItemBindingImpl extends TitleItemBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.tvTitle, 1);
        array.put(R.id.tvSubtitle, 2);
        array.put(R.id.rvAppIcon, 3);
    }

    public TitleItemBindingImpl(View root) {
        Object[] views = androidx.databinding.e_2.d0(root, 4, VIEW_IDS);
        // Views without a field of their own; cast only as the layout declares them.
        RecyclerView appIconList = (RecyclerView) views[3];
        TextView subtitleView = (TextView) views[2];
        // Uses the TextView constructor, so titleView holds the R.id.tvTitle text view rather than
        // the root card.
        super(root,
                (TextView) views[1]);

        ((MaterialCardView) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Marks work pending before e0 runs.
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
