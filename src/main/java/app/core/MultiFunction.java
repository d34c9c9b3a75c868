package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.NotificationOptionsDialog;
import app.dialogs.PreviewLauncher;
import app.model.NotificationInfo;
import app.notification.AppRegistry;
import app.notification.RegistryListener;

import com.mirerio.youtubestats.activities.SettingActivity;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Several one-argument lambdas share this class; kind selects which body runs, target is the
 * captured value.
 */
public final class MultiFunction extends Lambda implements Function1 {
    private final int kind;
    private final Object target;

    public MultiFunction(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 1 and 3 open the options dialog for a tapped row. Kind 1 shows it on the group
     * activity's fragment manager; kind 3 uses the tab fragment's child manager.
     */
    private void showOptions(NotificationInfo item) {
        NotificationOptionsDialog dialog = new NotificationOptionsDialog();
        dialog.notificationModel = item;
        if (this.kind == 1) {
            FragmentActivity activity = (FragmentActivity) this.target;
            dialog.onPreview = new PreviewLauncher(1, item, activity);
            dialog.show(activity.getSupportFragmentManager(), "dialogThemeFragment");
        } else {
            Fragment fragment = (Fragment) this.target;
            dialog.onPreview = new PreviewLauncher(2, item, fragment);
            dialog.show(fragment.getChildFragmentManager(), "dialogThemeFragment");
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
            case 3:
                showOptions((NotificationInfo) obj);
                return Unit.INSTANCE;
            // Kind 2 stores the raw value first. A value outside 0..2 is kept in the field but is
            // neither applied nor saved.
            case 2: {
                int intValue = ((Number) obj).intValue();
                SettingActivity settingActivity = (SettingActivity) this.target;
                settingActivity.setDarkModeStatus(intValue);
                if (intValue >= 0 && intValue <= 2) {
                    // Status 0 follows the system (-1); statuses 1 (light) and 2 (dark) are the
                    // night modes of the same value.
                    AppCompatDelegate.setDefaultNightMode(intValue == 0 ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : intValue);
                    settingActivity.getSettingsStore().putInt("darkModeStatus", intValue);
                }
                return Unit.INSTANCE;
            }
            case 4:
                // Only true triggers the work; false leaves the executor running. shutdown() stops
                // new tasks but lets queued ones finish.
                if ((Boolean) obj) {
                    AppRegistry.loaded = true;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        for (Object listener : AppRegistry.listeners) {
                            ((RegistryListener) listener).onAppsLoaded();
                        }
                    });
                    ((ThreadPoolExecutor) this.target).shutdown();
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
