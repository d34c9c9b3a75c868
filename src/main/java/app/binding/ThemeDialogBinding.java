/*
 * Binds the theme choice dialog. mapBindings fills seven slots using sViewsWithIds, and the
 * constructor passes the three radio buttons and the two text buttons to ThemeDialogBindingBase.
 * It then clears the root LinearLayoutCompat's layout tag, attaches the binding, sets mDirtyFlags
 * to 1 and requests a rebind. executeBindings only zeroes the flags. No variables or observable
 * fields exist, so setVariable and onFieldChange return false for every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.mirerio.youtubestats.R;

public final class ThemeDialogBinding extends ThemeDialogBindingBase {

    /**
     * Maps radioGroup to slot 1, rdSystemDefault 2, rdLight 3, rdDark 4, tvCancel 5 and tvOk 6.
     * The root takes slot 0 without an entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ThemeDialogBinding(View view) {
        // Seven slots, indices 0 to 6.
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ThemeDialogBinding(View view, Object[] views) {
        // Arguments follow the base order, not slot order: darkRadio from slot 4, lightRadio 3,
        // systemDefaultRadio 2, cancelButton 5 and okButton 6. The three radio slots share a type,
        // so a wrong index would swap buttons without any error.
        super(view, (AppCompatRadioButton) views[4], (AppCompatRadioButton) views[3],
                (AppCompatRadioButton) views[2], (AppCompatTextView) views[5],
                (AppCompatTextView) views[6]);
        RadioGroup radioGroup = (RadioGroup) views[1];
        ((LinearLayoutCompat) views[0]).setTag(null);
        setRootTag(view);
        // Set to 1 under the lock, so hasPendingBindings reports true until executeBindings clears
        // the flags. Keep every mDirtyFlags access synchronized.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.rdSystemDefault, 2);
        sViewsWithIds.put(R.id.rdLight, 3);
        sViewsWithIds.put(R.id.rdDark, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvOk, 6);
    }
}
