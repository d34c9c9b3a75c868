/*
 * Holds the dialog card row binding, giving AppListAdapter and AppSelectClickListener access to
 * its name, icon, checkbox and card views.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.SelectableAppCardBindingBase;

public final class DialogAppViewHolder extends ViewHolder {
    public final SelectableAppCardBindingBase binding;

    public DialogAppViewHolder(SelectableAppCardBindingBase selectableAppCardBindingBase) {
        super(selectableAppCardBindingBase.getRoot());
        this.binding = selectableAppCardBindingBase;
    }
}
