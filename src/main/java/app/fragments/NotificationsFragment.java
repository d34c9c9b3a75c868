package app.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.NotificationsBinding;
import app.core.MultiFunction;
import app.ui.recycler.NotificationAdapter;

import com.mirerio.youtubestats.R;

/**
 * One notification tab. The adapter exists from construction, so a cursor can be handed over
 * before the view is created; the empty state shows only while the list has no rows.
 */
public final class NotificationsFragment extends Fragment {
    public final NotificationAdapter adapter = new NotificationAdapter();
    private NotificationsBinding binding;

    public NotificationsFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        this.binding.notificationsList.setAdapter(this.adapter);
        // Kind 3 opens the options dialog on this fragment's child fragment manager.
        this.adapter.onNotificationClick = new MultiFunction(this, 3);
        this.binding.noNotificationsLayout.setVisibility(this.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        return this.binding.getRoot();
    }

    public final void setCursor(Cursor cursor) {
        this.adapter.changeCursor(cursor);
        // Before the view exists, onCreateView applies the same rule.
        if (this.binding != null) {
            this.binding.noNotificationsLayout.setVisibility(this.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
