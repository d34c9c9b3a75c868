package app.dialogs;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.MenuBinding;
import app.model.AppInfo;
import app.model.NotificationInfo;
import app.notification.AppRegistry;
import app.notification.KeyValueStore;
import app.notification.NotificationDatabase;

import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.services.NotificationService;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Options menu for one notification. notificationModel may be null; the title is then empty and
 * the first item keeps its default visibility.
 */
public final class NotificationOptionsDialog extends DialogFragment {
    public MenuBinding binding;
    public NotificationInfo notificationModel;
    public Function0 onPreview;
    public NotificationDatabase repository;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // A transparent colour, so only the inflated layout's own background shows
            // around the menu.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_notification_options, viewGroup, false);
        MenuBinding binding2 = this.binding;
        View view = binding2.getRoot();
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is cleared here, so view code must not run after onDestroy.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        double width = getResources().getDisplayMetrics().widthPixels;
        // 85% of the screen width, e.g. 1080 px gives 918. The WRAP_CONTENT height lets
        // the menu size to its items.
        int dialogWidth = (int) (width * 0.85);
        int height = getResources().getDisplayMetrics().heightPixels;
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        AppInfo appInfo;
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        this.repository = new NotificationDatabase(requireContext);
        NotificationInfo notificationInfo = this.notificationModel;
        String packageName = notificationInfo != null ? notificationInfo.packageName : null;
        // The title is null if there is no model or the package is not in
        // AppRegistry.appInfoByPackage.
        if (packageName == null || (appInfo = (AppInfo) AppRegistry.appInfoByPackage.get(packageName)) == null) {
            appInfo = null;
        }
        MenuBinding binding2 = this.binding;
        binding2.titleView.setText(appInfo != null ? appInfo.appName : null);
        NotificationInfo notificationInfo2 = this.notificationModel;
        if (notificationInfo2 != null) {
            KeyValueStore keyValueStore = NotificationService.PENDING_INTENTS;
            // The key is the package name and post time joined by a comma, e.g. "a.b" and 42 give
            // "a.b,42". It must match the key used when the intent was stored.
            String key = notificationInfo2.packageName + "," + notificationInfo2.postTime;
            LinkedHashMap linkedHashMap = keyValueStore.entries;
            // A missing key and a stored null both hide the open-notification item.
            if ((linkedHashMap.containsKey(key) ? (PendingIntent) linkedHashMap.get(key) : null) == null) {
                MenuBinding binding3 = this.binding;
                binding3.openNotificationItem.setVisibility(View.GONE);
            }
        }
        MenuBinding binding4 = this.binding;
        View menuItemView = binding4.openAppItem;
        // Each listener is told apart only by its index (0 to 3). The indices do not follow the
        // item order: open app, delete, preview, then open notification.
        NotificationMenuClickListener notificationMenuClickListener = new NotificationMenuClickListener(this, 0);
        menuItemView.setOnClickListener(notificationMenuClickListener);
        MenuBinding binding5 = this.binding;
        View menuItemView2 = binding5.deleteItem;
        NotificationMenuClickListener notificationMenuClickListener2 = new NotificationMenuClickListener(this, 1);
        menuItemView2.setOnClickListener(notificationMenuClickListener2);
        MenuBinding binding6 = this.binding;
        View menuItemView3 = binding6.previewItem;
        NotificationMenuClickListener notificationMenuClickListener3 = new NotificationMenuClickListener(this, 2);
        menuItemView3.setOnClickListener(notificationMenuClickListener3);
        MenuBinding binding7 = this.binding;
        View menuItemView4 = binding7.openNotificationItem;
        NotificationMenuClickListener notificationMenuClickListener4 = new NotificationMenuClickListener(this, 3);
        menuItemView4.setOnClickListener(notificationMenuClickListener4);
    }
}
