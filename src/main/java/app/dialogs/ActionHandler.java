package app.dialogs;

/**
 * The confirm action that ConfirmClickListener dispatches on. kind picks the branch and target is
 * cast to match it: 0 deletes the group, 1 exits the main screen, 2 clears all, and any other kind
 * deletes one notification.
 */
public final class ActionHandler {
    public final int kind;
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
