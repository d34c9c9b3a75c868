package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.mirerio.youtubestats.R;

/**
 * Slots 1 to 9 come from VIEW_IDS and slot 0 is the root LinearLayout, which is why the count
 * passed below is 10.
 */
public final class NotificationItemBindingImpl extends NotificationItemBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.tvDate, 1);
        array.put(R.id.dateView, 2);
        array.put(R.id.imgApp, 3);
        array.put(R.id.appName, 4);
        array.put(R.id.tvTime, 5);
        array.put(R.id.notificationItemSmallIconView, 6);
        array.put(R.id.tvTitle, 7);
        array.put(R.id.tvMsg, 8);
        array.put(R.id.img, 9);
    }

    public NotificationItemBindingImpl(View root) {
        Object[] views = androidx.databinding.e_2.d0(root, 10, VIEW_IDS);
        // Field names differ from ids. dateView gets R.id.tvDate (slot 1), while R.id.dateView
        // (slot 2) becomes dateContainerView. Likewise imageView is R.id.img and appIconView is
        // R.id.imgApp.
        super(root,
                (AppCompatTextView) views[4],
                (View) views[2],
                (ImageFilterView) views[9],
                (ImageFilterView) views[3],
                (ImageView) views[6],
                (TextView) views[1],
                (AppCompatTextView) views[8],
                (AppCompatTextView) views[5],
                (AppCompatTextView) views[7]);

        ((LinearLayout) views[0]).setTag(null);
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
