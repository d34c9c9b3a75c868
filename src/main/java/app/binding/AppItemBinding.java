package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import com.google.android.material.card.MaterialCardView;
import com.mirerio.youtubestats.R;

/**
 * Item card binding; slot 0 is the card handed to the parent constructor.
 */
public final class AppItemBinding extends TitleItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public AppItemBinding(View view) {
        // 3 covers slot 0 (the card), plus R.id.ivIcon at 1 and R.id.tvAppName at 2.
        this(view, e_2.d0(view, 3, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private AppItemBinding(View view, Object[] views) {
        super(view, (MaterialCardView) views[0]);
        ImageView iconImage = (ImageView) views[1];
        TextView nameText = (TextView) views[2];
        ((MaterialCardView) cardRoot).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Flags start at 1, so a0 is true until Z clears them. Access stays under this lock.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        e0();
    }

    @Override
    public final void Z() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvAppName, 2);
    }
}
