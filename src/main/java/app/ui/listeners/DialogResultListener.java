/*
 * Holds what an input dialog's submit handler is given: the activity, the dialog itself and a kind
 * value, all set once in the constructor.
 */
package app.ui.listeners;

import app.dialogs.InputDialog;
import app.dialogs.SubmitHandler;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogResultListener implements SubmitHandler {
    public final int kind;

    public final AppCompatActivity target;
    public final InputDialog dialog;

    public DialogResultListener(AppCompatActivity target, InputDialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }
}
