/*
 * Shows one icon per chosen app, keeping only package names in items and looking each one up in
 * AppRegistry.appInfoByPackage when a row is bound. AppSelectClickListener appends to and removes
 * from items directly and sends the matching insert or remove notification, so items is the only
 * source for getItemCount and binding.
 */
package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mirerio.youtubestats.R;

import java.util.ArrayList;

import app.binding.IconCardBinding;
import app.model.AppInfo;
import app.notification.AppRegistry;
import app.ui.listeners.ActivityDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedAppAdapter extends RecyclerView.Adapter {
    public IconCardBinding binding;
    public ActivityDatabase selectionManager;
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectedAppViewHolder selectedAppViewHolder = (SelectedAppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(selectedAppViewHolder, "holder");
        Object obj = AppRegistry.appInfoByPackage.get(this.items.get(i));
        Intrinsics.checkNotNull(obj);
        AppInfo appInfo = (AppInfo) obj;
        IconCardBinding iconCardBinding = selectedAppViewHolder.binding;
        iconCardBinding.iconView.setImageDrawable(appInfo.icon);
        iconCardBinding.iconView.setOnClickListener(new ItemClickListener(this, appInfo, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = IconCardBinding.DEFAULT_FLAGS;
        IconCardBinding inflate = DataBindingUtil.inflate(from, R.layout.rv_item_selected_application, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        IconCardBinding iconCardBinding = this.binding;
        if (iconCardBinding != null) {
            return new SelectedAppViewHolder(iconCardBinding);
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
