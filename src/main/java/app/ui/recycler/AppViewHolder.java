/*
 * Holds the main-list row binding so AppListAdapter and AppSelectClickListener can reach its name,
 * icon, checkbox and card views.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.SelectableAppItemBindingBase;

public final class AppViewHolder extends ViewHolder {
    public final SelectableAppItemBindingBase binding;

    public AppViewHolder(SelectableAppItemBindingBase selectableAppItemBindingBase) {
        super(selectableAppItemBindingBase.getRoot());
        this.binding = selectableAppItemBindingBase;
    }
}
