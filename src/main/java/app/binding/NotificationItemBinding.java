/*
 * Base holding a notification row's views: app name, app icon, small icon, main image, title,
 * message, time, a date label and its container. The subclass passes them all in once, and the
 * class keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final AppCompatTextView appNameView;
    /**
     * Typed as plain View, so callers can use only View methods on the date container without a
     * cast.
     */
    public final View dateContainerView;
    /**
     * imageView and appIconView share a type, so only argument order tells them apart.
     */
    public final ImageFilterView imageView;
    public final ImageFilterView appIconView;
    public final ImageView smallIconView;
    public final TextView dateView;
    public final AppCompatTextView messageView;
    public final AppCompatTextView timeView;
    public final AppCompatTextView titleView;

    public NotificationItemBinding(View v, AppCompatTextView appNameView, View dateContainerView
            , ImageFilterView imageView, ImageFilterView appIconView, ImageView smallIconView, TextView dateView, AppCompatTextView messageView
            , AppCompatTextView timeView, AppCompatTextView titleView) {
        super(null, v, 0);
        this.appNameView = appNameView;
        this.dateContainerView = dateContainerView;
        this.imageView = imageView;
        this.appIconView = appIconView;
        this.smallIconView = smallIconView;
        this.dateView = dateView;
        this.messageView = messageView;
        this.timeView = timeView;
        this.titleView = titleView;
    }
}
