/*
 * Base holding an icon card layout's image view and card view, assigned once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class IconCardBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final ImageView iconView;
    public final MaterialCardView cardView;

    public IconCardBinding(View v, ImageView iconView, MaterialCardView cardView) {
        // No binding component and zero observable local fields.
        super(null, v, 0);
        this.iconView = iconView;
        this.cardView = cardView;
    }
}
