/*
 * Shows a dialog with a title, a subtitle and an editable text field that starts filled with the
 * hint string, and hands the typed text to onSubmit through InputDialogClickListener. onCreateView
 * inflates the layout into binding. onViewCreated fills the texts and wires cancel (action 0) and
 * confirm (action 1), and onStart sets the window width. Cancel always dismisses. Confirm leaves
 * dismissing to the submit handler, so the dialog can stay open while the text is rejected.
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

import app.binding.InputDialogBinding;
import app.binding.InputDialogBindingImpl;

import com.mirerio.youtubestats.R;

import kotlin.jvm.internal.Intrinsics;

public final class InputDialog extends DialogFragment {
    /**
     * Placed into the input field as its starting text in onViewCreated, so the user edits it
     * rather than typing into an empty field.
     */
    public final String hint;
    public final String subtitle;
    public final String title;
    /**
     * Null until onCreateView runs; onViewCreated and the click listener both rely on it being
     * set.
     */
    public InputDialogBinding binding;
    /**
     * The caller assigns this after construction. While it is null, confirm does nothing and
     * cancel only dismisses.
     */
    public SubmitHandler onSubmit;

    /**
     * The system re-instantiates the dialog through this public no-arg constructor after a rotation
     * or a process restore. Title, subtitle and text are then empty and no onSubmit is set.
     */
    public InputDialog() {
        this("", "", "");
    }

    /**
     * Unlike ConfirmationDialog, this constructor does not null-check its arguments.
     */
    public InputDialog(String title, String subtitle, String hint) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent colour, so only the inflated layout is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        int flags = InputDialogBinding.DEFAULT_FLAGS;

        // Inflated without attaching to viewGroup; the fragment adds the returned root itself.
        InputDialogBinding inputDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_input, viewGroup, false);
        this.binding = inputDialogBinding;
        Intrinsics.checkNotNull(inputDialogBinding);
        View view = inputDialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    /**
     * Only the width is set here; the height wraps the content.
     */
    public final void onStart() {
        super.onStart();
        // Width is 85% of the screen, for example 1080 px gives 918.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85d);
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
        InputDialogBinding inputDialogBinding = this.binding;
        Intrinsics.checkNotNull(inputDialogBinding);
        String str = this.title;
        InputDialogBindingImpl inputDialogBindingImpl = (InputDialogBindingImpl) inputDialogBinding;
        inputDialogBindingImpl.titleText = str;
        // Dirty bit 1 marks the title and bit 2 marks the subtitle, each set before the bindings
        // are executed.
        synchronized (inputDialogBindingImpl) {
            inputDialogBindingImpl.dirtyFlags |= 1L;
        }
        synchronized (inputDialogBindingImpl) {
        }
        inputDialogBindingImpl.executePendingBindings();
        InputDialogBinding inputDialogBinding2 = this.binding;
        Intrinsics.checkNotNull(inputDialogBinding2);
        String str2 = this.subtitle;
        InputDialogBindingImpl inputDialogBindingImpl2 = (InputDialogBindingImpl) inputDialogBinding2;
        inputDialogBindingImpl2.messageText = str2;
        synchronized (inputDialogBindingImpl2) {
            inputDialogBindingImpl2.dirtyFlags |= 2L;
        }
        synchronized (inputDialogBindingImpl2) {
        }
        inputDialogBindingImpl2.executePendingBindings();
        InputDialogBinding inputDialogBinding3 = this.binding;
        Intrinsics.checkNotNull(inputDialogBinding3);
        // Fills the field with the hint string, so confirming without any edits submits that text.
        inputDialogBinding3.inputField.setText(this.hint);
        InputDialogBinding inputDialogBinding4 = this.binding;
        Intrinsics.checkNotNull(inputDialogBinding4);
        // The action number picks the branch in InputDialogClickListener: 0 dismisses and 1
        // submits.
        inputDialogBinding4.cancelButton.setOnClickListener(new InputDialogClickListener(this, 0));
        InputDialogBinding inputDialogBinding5 = this.binding;
        Intrinsics.checkNotNull(inputDialogBinding5);
        inputDialogBinding5.confirmButton.setOnClickListener(new InputDialogClickListener(this, 1));
    }
}
