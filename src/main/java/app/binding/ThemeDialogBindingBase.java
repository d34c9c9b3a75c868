/*
 * Holds the theme dialog's three radio buttons and its cancel and OK text views as final public
 * fields, each set once by the constructor. The 0 passed to ViewDataBinding means no observable
 * fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeDialogBindingBase extends ViewDataBinding {

    /**
     * It is assigned in the static block, not at its declaration, so it is not a compile-time
     * constant and is read at run time.
     */
    public static final int NO_RESOURCE_ID;
    public final AppCompatRadioButton darkRadio;
    public final AppCompatRadioButton lightRadio;
    public final AppCompatRadioButton systemDefaultRadio;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView okButton;

    public ThemeDialogBindingBase(View view, AppCompatRadioButton darkRadio,
            AppCompatRadioButton lightRadio,
            AppCompatRadioButton systemDefaultRadio,
            AppCompatTextView cancelButton,
            AppCompatTextView okButton) {
        // No binding component is supplied, and zero local fields are registered.
        super(null, view, 0);
        this.darkRadio = darkRadio;
        this.lightRadio = lightRadio;
        this.systemDefaultRadio = systemDefaultRadio;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    static {
        NO_RESOURCE_ID = 0;
    }
}
