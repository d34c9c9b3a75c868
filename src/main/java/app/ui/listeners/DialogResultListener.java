package app.ui.listeners;

import app.dialogs.InputDialog;
import app.dialogs.SubmitHandler;

/**
 * Carries the target, the dialog and the kind. It declares no methods of its own.
 */
public final class DialogResultListener implements SubmitHandler {
    public final int kind;

    public final e.o_2 target;
    public final InputDialog dialog;

    public DialogResultListener(e.o_2 target, InputDialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }
}
