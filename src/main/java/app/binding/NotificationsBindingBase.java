/*
 * Holds the notifications list and its empty-state layout as final public fields that the
 * constructor sets once. The 0 passed to ViewDataBinding tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationsBindingBase extends ViewDataBinding {

    public static final int NO_RESOURCE_ID;
    public final LinearLayout noNotificationsLayout;
    public final RecyclerView notificationsList;

    public NotificationsBindingBase(View view, LinearLayout noNotificationsLayout,
            RecyclerView notificationsList) {
        // The null means no binding component is supplied, and the 0 means no local fields are
        // tracked.
        super(null, view, 0);
        this.noNotificationsLayout = noNotificationsLayout;
        this.notificationsList = notificationsList;
    }

    static {
        NO_RESOURCE_ID = 0;
    }
}
