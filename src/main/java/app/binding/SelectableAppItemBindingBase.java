/*
 * Keeps a selectable item's checkbox, icon, card and name text as final public fields, each
 * assigned once by the constructor. The 0 passed to ViewDataBinding registers no observable
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SelectableAppItemBindingBase extends ViewDataBinding {

    /**
     * Because it is set in the static block, it is not a compile-time constant, and callers read
     * it at run time.
     */
    public static final int NO_RESOURCE_ID;
    public final CheckBox selectCheckBox;
    public final ImageView iconImage;
    public final MaterialCardView cardRoot;
    public final TextView nameText;

    public SelectableAppItemBindingBase(View view, CheckBox selectCheckBox, ImageView iconImage, MaterialCardView cardRoot, TextView nameText) {
        super(null, view, 0);
        this.selectCheckBox = selectCheckBox;
        this.iconImage = iconImage;
        this.cardRoot = cardRoot;
        this.nameText = nameText;
    }

    static {
        NO_RESOURCE_ID = 0;
    }
}
