package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds an about card's views, assigned once in the constructor. With four TextView parameters in
 * a row, a swapped argument still compiles.
 */
public abstract class AboutCardBindingBase extends ViewDataBinding {

    public static final int NO_RESOURCE_ID;
    public final MaterialCardView cardView;
    public final TextView titleText;
    public final TextView versionText;
    public final TextView descriptionText;
    public final TextView actionText;

    public AboutCardBindingBase(View view, MaterialCardView cardView,
                                TextView titleText, TextView
        versionText, TextView descriptionText, TextView actionText) {
        super(null, view, 0);
        this.cardView = cardView;
        this.titleText = titleText;
        this.versionText = versionText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    static {
        NO_RESOURCE_ID = 0;
    }
}
