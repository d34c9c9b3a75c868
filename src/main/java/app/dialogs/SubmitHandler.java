package app.dialogs;

/**
 * Marker for InputDialog's onSubmit. InputDialogClickListener casts it to DialogResultListener and
 * runs both branches itself.
 */
public interface SubmitHandler {
}
