/*
 * Base for a dialog binding holding title and message text views and cancel and confirm buttons;
 * the subclass supplies the views, and its executeBindings copies titleText and messageText into
 * the text views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * Assigning these changes nothing on screen by itself; only a later pass, started through
     * invalidateAll, reads them.
     */
    public String titleText;
    public String messageText;

    public ActionDialogBinding(View v, MaterialButton cancelButton, MaterialButton confirmButton
            , TextView messageView, TextView titleView) {
        super(null, v, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
