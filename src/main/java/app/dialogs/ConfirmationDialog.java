package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.r_2;

import app.binding.ActionDialogBinding;
import app.binding.ActionDialogBindingImpl;

import com.mirerio.youtubestats.R;

import support.RuntimeHelpers;

/**
 * Two-button confirmation dialog. The caller sets onConfirm before showing it. Cancel and confirm
 * both dismiss, and only confirm runs the handler.
 */
public final class ConfirmationDialog extends r_2 {
    public static final int actionId;
    public final String message;
    public final String title;
    public ActionDialogBinding binding;
    public ActionHandler onConfirm;

    static {
        actionId = 0;
    }

    /**
     * The system re-instantiates fragments through this public no-arg constructor. Title and
     * message are then empty strings.
     */
    public ConfirmationDialog() {
        this("", "");
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RuntimeHelpers.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so the window's default background does not show
                // around the inflated layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        int flags = ActionDialogBinding.DEFAULT_FLAGS;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.b_2.a;

        // The binding is stored before the root is returned because onViewCreated and the click
        // listeners read this.binding.
        ActionDialogBinding actionDialogBinding = (ActionDialogBinding) androidx.databinding.e_2.b0(layoutInflater, R.layout.dialog_confirmation, viewGroup, false, null);
        this.binding = actionDialogBinding;
        RuntimeHelpers.checkNotNull(actionDialogBinding);
        View view = actionDialogBinding.v;
        RuntimeHelpers.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    public final void onStart() {
        super.onStart();
        // Width is 85% of the screen, for example 1080 px gives 918. The -2 height is
        // WRAP_CONTENT.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85d);
        int height = getResources().getDisplayMetrics().heightPixels;
        Dialog dialog = getDialog();
        RuntimeHelpers.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, -2);
        }
    }

    public final void onViewCreated(View view, Bundle bundle) {
        RuntimeHelpers.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActionDialogBinding actionDialogBinding = this.binding;
        RuntimeHelpers.checkNotNull(actionDialogBinding);
        String str = this.title;
        ActionDialogBindingImpl actionDialogBindingImpl = (ActionDialogBindingImpl) actionDialogBinding;
        actionDialogBindingImpl.titleText = str;
        // Each text is assigned first, then its own dirty bit is set (1 for title, 2 for message),
        // and only then is e0 called.
        synchronized (actionDialogBindingImpl) {
            actionDialogBindingImpl.dirtyFlags |= 1L;
        }
        synchronized (actionDialogBindingImpl) {
        }
        actionDialogBindingImpl.e0();
        ActionDialogBinding actionDialogBinding2 = this.binding;
        RuntimeHelpers.checkNotNull(actionDialogBinding2);
        String str2 = this.message;
        ActionDialogBindingImpl actionDialogBindingImpl2 = (ActionDialogBindingImpl) actionDialogBinding2;
        actionDialogBindingImpl2.messageText = str2;
        synchronized (actionDialogBindingImpl2) {
            actionDialogBindingImpl2.dirtyFlags |= 2L;
        }
        synchronized (actionDialogBindingImpl2) {
        }
        actionDialogBindingImpl2.e0();
        ActionDialogBinding actionDialogBinding3 = this.binding;
        RuntimeHelpers.checkNotNull(actionDialogBinding3);
        // Cancel uses action 0 and confirm uses 1. ConfirmClickListener treats every non-zero
        // action as confirm.
        actionDialogBinding3.cancelButton.setOnClickListener(new ConfirmClickListener(this, 0));
        ActionDialogBinding actionDialogBinding4 = this.binding;
        RuntimeHelpers.checkNotNull(actionDialogBinding4);
        actionDialogBinding4.confirmButton.setOnClickListener(new ConfirmClickListener(this, 1));
    }

    public ConfirmationDialog(String title, String subtitle) {
        super();
        RuntimeHelpers.checkNotNullParameter(title, "title");
        RuntimeHelpers.checkNotNullParameter(subtitle, "subtitle");
        this.title = title;
        this.message = subtitle;
    }
}
