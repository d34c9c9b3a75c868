package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds a group card's views, assigned once in the constructor. With four TextView parameters in
 * a row, a swapped argument still compiles.
 */
public abstract class GroupItemBinding extends ViewDataBinding {

    public static final int NO_RESOURCE_ID;
    public final MaterialCardView cardView;
    public final TextView appsCountText;
    public final TextView appsListText;
    public final TextView groupCharacterText;
    public final TextView groupNameText;

    public GroupItemBinding(View view, MaterialCardView cardView,
                                TextView appsCountText, TextView
        appsListText, TextView groupCharacterText, TextView groupNameText) {
        super(null, view, 0);
        this.cardView = cardView;
        this.appsCountText = appsCountText;
        this.appsListText = appsListText;
        this.groupCharacterText = groupCharacterText;
        this.groupNameText = groupNameText;
    }

    static {
        NO_RESOURCE_ID = 0;
    }
}
