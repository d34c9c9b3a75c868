/*
 * Shows a yes/no dialog with a title and a message, and reports the choice through
 * ConfirmClickListener. onCreateView inflates the layout into binding. onViewCreated then pushes
 * the title and message into it and wires cancel (action 0) and confirm (action 1), and onStart
 * sizes the window. The caller sets onConfirm after construction and before confirm is pressed.
 * ConfirmClickListener dismisses the dialog and, on confirm, runs that handler.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.ActionDialogBinding;
import app.binding.ActionDialogBindingImpl;

import com.mirerio.youtubestats.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationDialog extends DialogFragment {
    public static final int actionId;
    public final String message;
    public final String title;
    /**
     * Set in onCreateView and read in onViewCreated, so it stays null until the view has been
     * created.
     */
    public ActionDialogBinding binding;
    /**
     * Both constructors leave this null. Callers assign it after construction, as
     * NotificationMenuClickListener does with kind 3.
     */
    public ActionHandler onConfirm;

    static {
        actionId = 0;
    }

    /**
     * No-arg constructor used when the fragment is re-created; both texts are then empty and
     * onConfirm is null.
     */
    public ConfirmationDialog() {
        this("", "");
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent colour, so the window's default background does not show
                // around the inflated layout.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        int flags = ActionDialogBinding.DEFAULT_FLAGS;

        // attachToParent is false, so the returned root is not yet added to viewGroup; the
        // fragment attaches it.
        ActionDialogBinding actionDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_confirmation, viewGroup, false);
        this.binding = actionDialogBinding;
        Intrinsics.checkNotNull(actionDialogBinding);
        View view = actionDialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    /**
     * Runs once the dialog window exists, so its layout can be set here; the height follows the
     * content.
     */
    public final void onStart() {
        super.onStart();
        // Width is 85% of the screen, for example 1080 px gives 918.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85d);
        int height = getResources().getDisplayMetrics().heightPixels;
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActionDialogBinding actionDialogBinding = this.binding;
        Intrinsics.checkNotNull(actionDialogBinding);
        String str = this.title;
        ActionDialogBindingImpl actionDialogBindingImpl = (ActionDialogBindingImpl) actionDialogBinding;
        actionDialogBindingImpl.titleText = str;
        // Each text is assigned first, then its own dirty bit is set (1 for title, 2 for message),
        // and only then are the bindings executed.
        synchronized (actionDialogBindingImpl) {
            actionDialogBindingImpl.dirtyFlags |= 1L;
        }
        synchronized (actionDialogBindingImpl) {
        }
        actionDialogBindingImpl.executePendingBindings();
        ActionDialogBinding actionDialogBinding2 = this.binding;
        Intrinsics.checkNotNull(actionDialogBinding2);
        String str2 = this.message;
        ActionDialogBindingImpl actionDialogBindingImpl2 = (ActionDialogBindingImpl) actionDialogBinding2;
        actionDialogBindingImpl2.messageText = str2;
        synchronized (actionDialogBindingImpl2) {
            actionDialogBindingImpl2.dirtyFlags |= 2L;
        }
        synchronized (actionDialogBindingImpl2) {
        }
        actionDialogBindingImpl2.executePendingBindings();
        ActionDialogBinding actionDialogBinding3 = this.binding;
        Intrinsics.checkNotNull(actionDialogBinding3);
        // Cancel and confirm share one listener class, and only the action number, 0 or 1, tells
        // them apart.
        actionDialogBinding3.cancelButton.setOnClickListener(new ConfirmClickListener(this, 0));
        ActionDialogBinding actionDialogBinding4 = this.binding;
        Intrinsics.checkNotNull(actionDialogBinding4);
        actionDialogBinding4.confirmButton.setOnClickListener(new ConfirmClickListener(this, 1));
    }

    /**
     * Both texts must be non-null, and the checks throw before any field is set.
     */
    public ConfirmationDialog(String title, String subtitle) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.title = title;
        this.message = subtitle;
    }
}
