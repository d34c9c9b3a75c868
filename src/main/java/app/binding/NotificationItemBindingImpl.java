/*
 * Binds a notification row: mapBindings fills a ten-slot array with the LinearLayout root and nine
 * views found by id, and the constructor passes them to the base in the order its parameters
 * require. Passes bind no data; dirtyFlags only tracks that one is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.mirerio.youtubestats.R;

public final class NotificationItemBindingImpl extends NotificationItemBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray array = new SparseIntArray();
        VIEW_IDS = array;
        array.put(R.id.tvDate, 1);
        // The view with id dateView goes to slot 2 and becomes dateContainerView, while tvDate in
        // slot 1 becomes dateView.
        array.put(R.id.dateView, 2);
        array.put(R.id.imgApp, 3);
        array.put(R.id.appName, 4);
        array.put(R.id.tvTime, 5);
        array.put(R.id.notificationItemSmallIconView, 6);
        array.put(R.id.tvTitle, 7);
        array.put(R.id.tvMsg, 8);
        // img in slot 9 becomes imageView, and imgApp in slot 3 becomes appIconView.
        array.put(R.id.img, 9);
    }

    public NotificationItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 10, null, VIEW_IDS));
    }

    private NotificationItemBindingImpl(View root, Object[] views) {
        // The slots go 4, 2, 9, 3, 6, 1, 8, 5, 7. A view of another type throws ClassCastException
        // here, and a view that was not found arrives as null.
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
        setRootTag(root);

        // Marks work pending before requestRebind runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
