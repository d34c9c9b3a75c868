package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

public abstract class IconCardBinding extends androidx.databinding.e_2 {

    public static final int DEFAULT_FLAGS = 0;

    public final ImageView iconView;
    public final MaterialCardView cardView;

    /**
     * The icon comes first and the card second, and the Impl passes slot 1 and then slot 0 in that
     * order.
     */
    public IconCardBinding(View v, ImageView iconView, MaterialCardView cardView) {
        super(v, 0, null);
        this.iconView = iconView;
        this.cardView = cardView;
    }
}
