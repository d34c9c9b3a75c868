/*
 * Shows one captured notification in a frameless, transparent dialog at 95% of the screen width.
 * The NotificationInfo passed to the constructor drives every view. onViewCreated fills in the app
 * name and icon from AppRegistry.appInfoByPackage and formats the post time. It then shows or
 * hides the text, title, big picture, large icon and sub-text rows by whether each has content.
 * The binding is set in onCreateView and cleared in onDestroy, so the view-filling code relies on
 * running between them.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.NotificationPreviewBinding;
import app.model.AppInfo;
import app.model.NotificationInfo;
import app.notification.AppRegistry;
import app.notification.DateFormats;
import app.notification.PreferenceStore;

import com.mirerio.youtubestats.R;

import java.util.Objects;

/**
 * Full preview of a captured notification. Only a dialog that the system re-instantiates has no
 * model, and it closes at once.
 */
public final class NotificationPreviewDialog extends DialogFragment {
    public final NotificationInfo notificationModel;
    public NotificationPreviewBinding binding;

    /**
     * The system re-instantiates the dialog through this public no-arg constructor after a rotation
     * or a process restore. The notification is not kept, so such a dialog closes itself.
     */
    public NotificationPreviewDialog() {
        this(null);
    }

    public NotificationPreviewDialog(NotificationInfo notificationInfo) {
        this.notificationModel = notificationInfo;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then both window
        // changes are skipped.
        if (dialog != null) {
            // FEATURE_NO_TITLE has to be requested before the dialog's content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        // inflated without a parent; the container goes in as the binding component
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_preview_notification, null, false, (DataBindingComponent) viewGroup);
        NotificationPreviewBinding binding = this.binding;
        View view = binding.getRoot();
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        double width = getResources().getDisplayMetrics().widthPixels;
        // 95% of the screen width, e.g. 1080 px gives 1026, while the height wraps the content.
        int dialogWidth = (int) (width * 0.95);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Drawable drawable;
        boolean bigPictureShown;
        boolean largeIconShown;
        super.onViewCreated(view, bundle);
        NotificationInfo notificationInfo = this.notificationModel;
        // Without a model there is nothing to show, and returning here keeps the code below from
        // reading fields of null.
        if (notificationInfo == null) {
            dismiss();
            return;
        }
        String packageName = notificationInfo.packageName;
        // An app missing from the registry yields null, which leaves the app name blank and makes
        // the icon fall back to the notification's own small icon below.
        AppInfo appInfo = (AppInfo) AppRegistry.appInfoByPackage.get(packageName);
        NotificationPreviewBinding binding = this.binding;
        binding.appNameView.setText(appInfo != null ? appInfo.appName : null);
        NotificationPreviewBinding binding2 = this.binding;
        binding2.textView.setText(notificationInfo.text);
        NotificationPreviewBinding binding3 = this.binding;
        binding3.titleView.setText(notificationInfo.title);
        NotificationPreviewBinding binding4 = this.binding;
        // The small icon is wrapped as a drawable with this fragment's resources, so it can serve
        // as the fallback icon.
        Bitmap appIcon = notificationInfo.smallIcon;
        if (appIcon != null) {
            Resources resources = getResources();
            drawable = new BitmapDrawable(resources, appIcon);
        } else {
            drawable = null;
        }
        // This background is replaced a few lines below and only stays in effect when appInfo is
        // null, since that branch then sets the same drawable again.
        binding4.appIconView.setBackground(drawable);
        NotificationPreviewBinding binding5 = this.binding;
        long timestamp = notificationInfo.postTime;
        String format = DateFormats.DATE_FORMAT.format(timestamp);
        binding5.timeView.setText(format);
        NotificationPreviewBinding binding6 = this.binding;
        // The registry's icon for the app, or the notification's own when the app is unknown.
        binding6.appIconView.setBackground(appInfo != null ? appInfo.icon : drawable);
        NotificationPreviewBinding binding7 = this.binding;
        Context context = binding7.getRoot().getContext();
        boolean textFiltered = false;
        // With pref_smart_filter on (default false), text that equals the app name is hidden, e.g.
        // an app named Mail whose notification text is Mail shows only its title.
        if (new PreferenceStore(context).getBoolean("pref_smart_filter", false) && Objects.equals(notificationInfo.text, appInfo != null ? appInfo.appName : null)) {
            NotificationPreviewBinding binding8 = this.binding;
            binding8.textView.setVisibility(View.GONE);
            // The flag stops the check below from making non-empty text visible again after the
            // filter hid it.
            textFiltered = true;
        }
        CharSequence charSequence = notificationInfo.text;
        // Empty text is hidden whatever the filter decided, and non-empty text is shown only if
        // the filter did not hide it.
        if (charSequence.length() == 0) {
            NotificationPreviewBinding binding9 = this.binding;
            binding9.textView.setVisibility(View.GONE);
        } else if (!textFiltered) {
            NotificationPreviewBinding binding10 = this.binding;
            binding10.textView.setVisibility(View.VISIBLE);
        }
        CharSequence charSequence2 = notificationInfo.title;
        // An empty title hides its view; there is no filter for the title, so a non-empty title is
        // always made visible.
        if (charSequence2.length() == 0) {
            NotificationPreviewBinding binding11 = this.binding;
            binding11.titleView.setVisibility(View.GONE);
        } else {
            NotificationPreviewBinding binding12 = this.binding;
            binding12.titleView.setVisibility(View.VISIBLE);
        }
        Bitmap bigPicture = notificationInfo.bigPicture;
        // The big picture is loaded and shown when present; otherwise its view is set to GONE so
        // it takes no space.
        if (bigPicture != null) {
            NotificationPreviewBinding binding13 = this.binding;
            binding13.bigPictureView.setImageBitmap(bigPicture);
            NotificationPreviewBinding binding14 = this.binding;
            binding14.bigPictureView.setVisibility(View.VISIBLE);
            bigPictureShown = true;
        } else {
            bigPictureShown = false;
        }
        if (!bigPictureShown) {
            NotificationPreviewBinding binding15 = this.binding;
            binding15.bigPictureView.setVisibility(View.GONE);
        }
        Bitmap largeIcon = notificationInfo.largeIcon;
        // The large icon follows the same show-or-hide rule as the big picture.
        if (largeIcon != null) {
            NotificationPreviewBinding binding16 = this.binding;
            binding16.largeIconView.setImageBitmap(largeIcon);
            NotificationPreviewBinding binding17 = this.binding;
            binding17.largeIconView.setVisibility(View.VISIBLE);
            largeIconShown = true;
        } else {
            largeIconShown = false;
        }
        if (!largeIconShown) {
            NotificationPreviewBinding binding18 = this.binding;
            binding18.largeIconView.setVisibility(View.GONE);
        }
        String subText = notificationInfo.subText;
        // The whole sub-text container, not just the text view, is toggled, so its row disappears
        // when the sub-text is empty.
        boolean hasSubText = subText.length() > 0;
        if (hasSubText) {
            NotificationPreviewBinding binding19 = this.binding;
            binding19.subTextView.setText(subText);
            NotificationPreviewBinding binding20 = this.binding;
            binding20.subTextContainer.setVisibility(View.VISIBLE);
            return;
        }
        NotificationPreviewBinding binding21 = this.binding;
        binding21.subTextContainer.setVisibility(View.GONE);
    }
}
