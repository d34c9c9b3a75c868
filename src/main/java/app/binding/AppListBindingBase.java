/*
 * Holds the eight app list views that callers use directly, as final public fields that the
 * constructor sets once. AppListBinding supplies each view after casting it from its mapped slot.
 * Passing 0 local fields to ViewDataBinding matches a subclass that observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppListBindingBase extends ViewDataBinding {

    public final ConstraintLayout searchPanel;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView backButton;
    public final AppCompatImageView searchButton;
    public final RelativeLayout progressBarLayout;
    public final RecyclerView appList;
    public final RecyclerView selectedAppsList;

    /**
     * Parameters arrive in this order from AppListBinding. None are checked for null here, so a
     * view missing from the layout would reach the field as null.
     */
    public AppListBindingBase(View view, ConstraintLayout searchPanel,
            AppCompatEditText searchInput, AppCompatImageView closeButton,
            AppCompatImageView backButton, AppCompatImageView searchButton,
            RelativeLayout progressBarLayout, RecyclerView appList,
            RecyclerView selectedAppsList) {
        // The null means no binding component is supplied, and 0 means no observable fields are
        // registered.
        super(null, view, 0);
        this.searchPanel = searchPanel;
        this.searchInput = searchInput;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.progressBarLayout = progressBarLayout;
        this.appList = appList;
        this.selectedAppsList = selectedAppsList;
    }
}
