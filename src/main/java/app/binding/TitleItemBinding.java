/*
 * Base holding one title view; two constructors accept it as either a TextView or a
 * MaterialCardView, and it is stored as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TitleItemBinding extends ViewDataBinding {

    /**
     * Callers must cast this field to use any text or card methods.
     */
    public final View titleView;

    public TitleItemBinding(View v, TextView titleView) {
        super(null, v, 0);
        this.titleView = titleView;
    }

    public TitleItemBinding(View v, MaterialCardView titleView) {
        super(null, v, 0);
        this.titleView = titleView;
    }

}
