package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a menu's title and its four item rows. The rows share one type, so the constructor's
 * parameter order is the only thing that ties each field to its view.
 */
public abstract class MenuBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final AppCompatTextView titleView;
    public final LinearLayoutCompat openNotificationItem;
    public final LinearLayoutCompat deleteItem;
    public final LinearLayoutCompat openAppItem;
    public final LinearLayoutCompat previewItem;

    public MenuBinding(View v, AppCompatTextView titleView, LinearLayoutCompat openNotificationItem
            , LinearLayoutCompat deleteItem, LinearLayoutCompat openAppItem, LinearLayoutCompat previewItem) {
        super(null, v, 0);
        this.titleView = titleView;
        this.openNotificationItem = openNotificationItem;
        this.deleteItem = deleteItem;
        this.openAppItem = openAppItem;
        this.previewItem = previewItem;
    }
}
