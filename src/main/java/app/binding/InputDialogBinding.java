/*
 * Base for an input dialog binding: a text field, cancel and confirm buttons, and title and
 * message text views. titleText and messageText hold the strings that the subclass's
 * executeBindings writes into the two text views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InputDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final EditText inputField;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * These are plain fields, so setting one needs invalidateAll before the views show it.
     */
    public String titleText;
    public String messageText;

    public InputDialogBinding(View v, EditText inputField, MaterialButton cancelButton
            , MaterialButton confirmButton, TextView messageView, TextView titleView) {
        super(null, v, 0);
        this.inputField = inputField;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
