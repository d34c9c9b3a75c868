/*
 * Serves as the preview callback that the options dialog holds; each invoke builds a fresh
 * NotificationPreviewDialog for the captured row and shows it on the host's fragment manager.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.NotificationInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the preview of one notification. Kind 1 uses the activity's fragment manager and kind 2
 * the fragment's child manager.
 */
public final class PreviewLauncher extends Lambda implements Function0 {
    private final int kind;
    private final NotificationInfo item;
    private final Object host;

    public PreviewLauncher(int kind, NotificationInfo item, Object host) {
        super(0);
        this.kind = kind;
        this.item = item;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                new NotificationPreviewDialog(this.item).show(((FragmentActivity) this.host).getSupportFragmentManager(), "");
                break;
            // Any kind other than 1 lands here and casts host to Fragment, so the kind must match
            // the host's type.
            default:
                new NotificationPreviewDialog(this.item).show(((Fragment) this.host).getChildFragmentManager(), "");
                break;
        }
        // Unit satisfies Function0's return type.
        return Unit.INSTANCE;
    }
}
