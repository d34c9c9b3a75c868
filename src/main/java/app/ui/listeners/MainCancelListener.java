package app.ui.listeners;

import android.os.CancellationSignal;

import com.mirerio.youtubestats.activities.MainActivity;

/**
 * Finishes the main activity when the signal is cancelled.
 */
public final class MainCancelListener implements CancellationSignal.OnCancelListener {
    public final MainActivity activity;

    public MainCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel() {
        int key = MainActivity.DEFAULT_STATE;
        s8.u_2.j(activity, "this$0");
        activity.finish();
    }
}
