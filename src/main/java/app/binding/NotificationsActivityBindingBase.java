/*
 * Keeps the notifications activity views as final public fields that the constructor assigns once.
 * The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the notifications screen views. The subclass supplies adViewContainer from slot 4 and
 * noNotificationsLayout from slot 5.
 */
public abstract class NotificationsActivityBindingBase extends ViewDataBinding {

    /**
     * It is set in the static block instead of at its declaration, so it is not a compile-time
     * constant and callers read the field at run time.
     */
    public static final int NO_RESOURCE_ID;
    public final FrameLayout adViewContainer;
    public final LinearLayout noNotificationsLayout;
    public final RecyclerView notificationsList;
    public final MaterialToolbar topAppBar;

    public NotificationsActivityBindingBase(View view, FrameLayout adViewContainer, LinearLayout noNotificationsLayout, RecyclerView notificationsList, MaterialToolbar topAppBar) {
        // No binding component is passed, and zero local fields are registered.
        super(null, view, 0);
        this.adViewContainer = adViewContainer;
        this.noNotificationsLayout = noNotificationsLayout;
        this.notificationsList = notificationsList;
        this.topAppBar = topAppBar;
    }

    static {
        NO_RESOURCE_ID = 0;
    }
}
