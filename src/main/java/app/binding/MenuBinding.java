package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a menu's title and its four item rows. The rows share one type, so the constructor's
 * first-to-fourth order is the only thing that ties each field to its view.
 */
public abstract class MenuBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final AppCompatTextView titleView;
    public final LinearLayoutCompat itemFirstContainer;
    public final LinearLayoutCompat itemSecondContainer;
    public final LinearLayoutCompat itemThirdContainer;
    public final LinearLayoutCompat itemFourthContainer;

    public MenuBinding(View v, AppCompatTextView titleView, LinearLayoutCompat itemFirstContainer
            , LinearLayoutCompat itemSecondContainer, LinearLayoutCompat itemThirdContainer, LinearLayoutCompat itemFourthContainer) {
        super(null, v, 0);
        this.titleView = titleView;
        this.itemFirstContainer = itemFirstContainer;
        this.itemSecondContainer = itemSecondContainer;
        this.itemThirdContainer = itemThirdContainer;
        this.itemFourthContainer = itemFourthContainer;
    }
}
