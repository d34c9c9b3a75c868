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
 * The theme dialog. value picks the radio button checked at start (0 system default, 1 light,
 * 2 dark); OK dismisses and passes the checked choice to callback, Cancel only dismisses.
 */
public final class CustomFragment extends DialogFragment {
    public Function1 callback;
    public int value;

    public CustomFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ThemeDialogBindingBase binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_theme, viewGroup, false);
        binding.systemDefaultRadio.setChecked(this.value == 0);
        binding.lightRadio.setChecked(this.value == 1);
        binding.darkRadio.setChecked(this.value == 2);
        binding.cancelButton.setOnClickListener(view -> dismiss());
        binding.okButton.setOnClickListener(view -> {
            dismiss();
            int choice = binding.darkRadio.isChecked() ? 2 : binding.lightRadio.isChecked() ? 1 : 0;
            this.callback.invoke(choice);
        });
        return binding.getRoot();
    }
}
