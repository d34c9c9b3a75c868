/*
 * Dialog for picking apps from a list with a search box. onViewCreated binds the AppListAdapter to
 * the recycler view, registers a DeferredAction with AppRegistry and attaches an
 * AppSearchTextWatcher to the search field. The cancel and confirm buttons get
 * DialogActionListener ids 0 and 1. On confirm, the adapter's selectedNames reach
 * selectionListener, which callers set; if it stays null, confirming only closes the dialog.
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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.SelectAppsBinding;
import app.notification.AppRegistry;
import app.ui.listeners.AppSearchTextWatcher;
import app.ui.listeners.DeferredAction;
import app.ui.recycler.AppListAdapter;

import com.mirerio.youtubestats.R;

import kotlin.UninitializedPropertyAccessException;

public final class SelectAppsDialog extends DialogFragment {
    public AppsSelectedListener selectionListener;
    /**
     * Created once per dialog instance with argument 0, and DialogActionListener reads its
     * selectedNames on confirm.
     */
    public final AppListAdapter appAdapter = new AppListAdapter(0);
    public SelectAppsBinding binding;

    /**
     * Also serves as the cancel button's action id in onViewCreated.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned
     * binding.
     */
    public final SelectAppsBinding getBinding() {
        SelectAppsBinding selectAppsBinding = this.binding;
        if (selectAppsBinding != null) {
            return selectAppsBinding;
        }
        throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        SelectAppsBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_apps, viewGroup, false);
        this.binding = inflated;
        View view = getBinding().getRoot();
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        double width = getResources().getDisplayMetrics().widthPixels;
        // 85% of the width and 88% of the height, e.g. 1080×2400 px gives 918×2112; unlike the
        // other dialogs, the height here is fixed rather than wrapping the content.
        int dialogWidth = (int) (width * 0.85);
        double height = getResources().getDisplayMetrics().heightPixels;
        int dialogHeight = (int) (height * 0.88);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(dialogWidth, dialogHeight);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().appsRecyclerView.setAdapter(this.appAdapter);
        AppRegistry.register(new DeferredAction(this, 1));
        TextView textView = getBinding().etSearchApps;
        textView.addTextChangedListener(new AppSearchTextWatcher(this, 3));
        SelectAppsBinding binding = getBinding();
        // Id 0 makes the cancel button only dismiss, while id 1 on confirm also delivers the
        // selection.
        DialogActionListener dialogActionListener = new DialogActionListener(this, DEFAULT_VALUE);
        binding.cancelButton.setOnClickListener(dialogActionListener);
        SelectAppsBinding binding2 = getBinding();
        DialogActionListener dialogActionListener2 = new DialogActionListener(this, 1);
        binding2.confirmButton.setOnClickListener(dialogActionListener2);
    }
}
