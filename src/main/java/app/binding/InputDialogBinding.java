package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class InputDialogBinding extends androidx.databinding.e_2 {

    public static final int DEFAULT_FLAGS = 0;

    public final EditText inputField;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * These are plain fields with no setter, so assigning one sets no dirty bit. Only a pass whose
     * flags include the matching bit shows the new text.
     */
    public String titleText;
    public String messageText;

    /**
     * inputField comes first, then the cancel and confirm buttons, then the message and the title.
     */
    public InputDialogBinding(View v, EditText inputField, MaterialButton cancelButton
            , MaterialButton confirmButton, TextView messageView, TextView titleView) {
        super(v, 0, null);
        this.inputField = inputField;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
