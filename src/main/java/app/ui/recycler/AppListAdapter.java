/*
 * Backs a RecyclerView of installed-app rows that can be ticked, in one of two layouts chosen by
 * variant: a card row for a dialog or an item row for the main list. filterApps rebuilds items
 * from the shared AppRegistry.appInfoByPackage map and sorts them, and getItemCount and
 * onBindViewHolder read that list. Each bound row gets an AppSelectClickListener that flips its
 * checkbox and edits selectedNames. The ticked state lives in selectedNames as package names
 * rather than in the views, so recycled rows are re-checked on each bind. The list stays empty
 * until filterApps has been called.
 */
package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirerio.youtubestats.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

import app.binding.SelectableAppCardBindingBase;
import app.binding.SelectableAppItemBindingBase;
import app.model.AppInfo;
import app.notification.AppRegistry;
import app.ui.listeners.ActivityDatabase;
import kotlin.jvm.internal.Intrinsics;
import util.sort.SortComparator;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Holds the row binding most recently inflated by onCreateViewHolder; each call overwrites it,
     * so it does not refer to any particular visible row.
     */
    public ViewDataBinding binding;
    /**
     * Read only by the main-list branch of AppSelectClickListener to persist choices; when it is
     * null, ticks change selectedNames alone.
     */
    public ActivityDatabase selectionManager;
    // 0: dialog list layout, otherwise: main list layout
    public final int variant;
    /**
     * AppInfo entries currently shown, in sorted order; filterApps refills it in place, and the
     * positions given to onBindViewHolder index into it.
     */
    public final ArrayList items;
    /**
     * Package names of ticked apps; a row's checkbox is checked exactly when its packageName is in
     * this list.
     */
    public final ArrayList selectedNames;

    /**
     * Either value of i starts with empty item and selection lists; the rows come only from
     * filterApps.
     */
    public AppListAdapter(int i) {
        this.variant = i;
        if (i == 1) {
            this.items = new ArrayList();
            this.selectedNames = new ArrayList();
        } else {
            this.items = new ArrayList();
            this.selectedNames = new ArrayList();
        }
    }

    /**
     * Clears items and refills them from the registry, keeping every app when str is empty and
     * otherwise those whose lower-cased name contains str. Only the name is lower-cased, so str
     * must already be lower case to match: for the name "Camera", "cam" matches but "Cam" does
     * not. An app with a null name throws when the query is not empty. The dialog layout sorts
     * with SortComparator(5), the main layout with SortComparator(6).
     */
    public final void filterApps(String str) {
        switch (this.variant) {
            case 0:
                ArrayList arrayList = this.items;
                arrayList.clear();
                boolean isEmpty = str.isEmpty();
                if (isEmpty) {
                    arrayList.addAll(AppRegistry.appInfoByPackage.values());
                } else {
                    for (AppInfo appInfo : (Collection<AppInfo>) AppRegistry.appInfoByPackage.values()) {
                        String str2 = appInfo.appName;
                        Intrinsics.checkNotNull(str2);
                        String lowerCase = str2.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        if (lowerCase.contains(str)) {
                            arrayList.add(appInfo);
                        }
                    }
                }
                Collections.sort(arrayList, new SortComparator(5));
                // Any number of positions may change after the refill, so every row is redrawn.
                notifyDataSetChanged();
                return;
            default:
                ArrayList arrayList2 = this.items;
                arrayList2.clear();
                boolean isEmpty2 = str.isEmpty();
                if (isEmpty2) {
                    arrayList2.addAll(AppRegistry.appInfoByPackage.values());
                } else {
                    for (AppInfo appInfo2 : (Collection<AppInfo>) AppRegistry.appInfoByPackage.values()) {
                        String str3 = appInfo2.appName;
                        Intrinsics.checkNotNull(str3);
                        String lowerCase2 = str3.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        if (lowerCase2.contains(str)) {
                            arrayList2.add(appInfo2);
                        }
                    }
                }
                Collections.sort(arrayList2, new SortComparator(6));
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.variant) {
            case 0:
                DialogAppViewHolder dialogAppViewHolder = (DialogAppViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(dialogAppViewHolder, "holder");
                ArrayList arrayList = this.items;
                AppInfo appInfo2 = (AppInfo) arrayList.get(i);
                SelectableAppCardBindingBase selectableAppCardBindingBase = dialogAppViewHolder.binding;
                selectableAppCardBindingBase.nameText.setText(appInfo2.appName);
                selectableAppCardBindingBase.iconImage.setImageDrawable(appInfo2.icon);
                selectableAppCardBindingBase.selectCheckBox.setChecked(this.selectedNames.contains(appInfo2.packageName));
                selectableAppCardBindingBase.cardRoot.setOnClickListener(new AppSelectClickListener(dialogAppViewHolder, this, appInfo2, 0));
                return;
            default:
                AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(appViewHolder, "holder");
                ArrayList arrayList2 = this.items;
                AppInfo appInfo3 = (AppInfo) arrayList2.get(i);
                SelectableAppItemBindingBase selectableAppItemBindingBase = appViewHolder.binding;
                selectableAppItemBindingBase.nameText.setText(appInfo3.appName);
                selectableAppItemBindingBase.iconImage.setImageDrawable(appInfo3.icon);
                selectableAppItemBindingBase.selectCheckBox.setChecked(this.selectedNames.contains(appInfo3.packageName));
                selectableAppItemBindingBase.cardRoot.setOnClickListener(new AppSelectClickListener(appViewHolder, this, appInfo3, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                int i2 = SelectableAppCardBindingBase.NO_RESOURCE_ID;
                SelectableAppCardBindingBase inflate = DataBindingUtil.inflate(from, R.layout.rv_item_application_dialog, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                this.binding = inflate;
                ViewDataBinding viewDataBinding = this.binding;
                if (viewDataBinding != null) {
                    return new DialogAppViewHolder((SelectableAppCardBindingBase) viewDataBinding);
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                int i3 = SelectableAppItemBindingBase.NO_RESOURCE_ID;
                SelectableAppItemBindingBase inflate2 = DataBindingUtil.inflate(from2, R.layout.rv_item_application, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                this.binding = inflate2;
                ViewDataBinding viewDataBinding2 = this.binding;
                if (viewDataBinding2 != null) {
                    return new AppViewHolder((SelectableAppItemBindingBase) viewDataBinding2);
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
