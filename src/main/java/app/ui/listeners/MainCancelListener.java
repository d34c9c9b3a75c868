/*
 * When the cancellation signal this listener is registered on fires, it finishes the MainActivity
 * it holds, which closes that screen.
 */
package app.ui.listeners;

import android.os.CancellationSignal;

import com.mirerio.youtubestats.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainCancelListener implements CancellationSignal.OnCancelListener {
    public final MainActivity activity;

    public MainCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel() {
        int key = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
