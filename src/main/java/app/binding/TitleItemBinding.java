package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public abstract class TitleItemBinding extends androidx.databinding.e_2 {

    /**
     * Typed as View because either constructor may supply it, so check the actual type before
     * casting.
     */
    public final View titleView;

    public TitleItemBinding(View v, TextView titleView) {
        super(v, 0, null);
        this.titleView = titleView;
    }

    public TitleItemBinding(View v, MaterialCardView titleView) {
        super(v, 0, null);
        this.titleView = titleView;
    }

}
