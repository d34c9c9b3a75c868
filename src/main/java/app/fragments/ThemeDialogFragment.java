/*
 * Shows three theme radio buttons preset from checkedTheme and reports the final choice through
 * callback when OK is tapped. Both fields must be set before the view is created, since
 * onCreateView reads them once.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.ThemeDialogBindingBase;

import com.mirerio.youtubestats.R;

import kotlin.jvm.functions.Function1;

/**
 * The theme dialog. checkedTheme picks the radio button checked at start (0 system default, 1 light,
 * 2 dark); OK dismisses and passes the checked choice to callback, Cancel only dismisses.
 */
public final class ThemeDialogFragment extends DialogFragment {
    public Function1 callback;
    /**
     * A value outside 0 to 2 leaves all three buttons unchecked.
     */
    public int checkedTheme;

    public ThemeDialogFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ThemeDialogBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme, container, false);
        binding.systemDefaultRadio.setChecked(this.checkedTheme == 0);
        binding.lightRadio.setChecked(this.checkedTheme == 1);
        binding.darkRadio.setChecked(this.checkedTheme == 2);
        binding.cancelButton.setOnClickListener(view -> dismiss());
        binding.okButton.setOnClickListener(view -> {
            dismiss();
            // Checked from dark down: dark gives 2, else light gives 1, else 0, so a group with
            // nothing checked still reports 0 (system default).
            int choice = binding.darkRadio.isChecked() ? 2 : binding.lightRadio.isChecked() ? 1 : 0;
            this.callback.invoke(choice);
        });
        return binding.getRoot();
    }
}
