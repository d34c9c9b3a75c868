/*
 * Wraps the icon card binding so SelectedAppAdapter can set the icon and its click listener on
 * bind.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.IconCardBinding;

public final class SelectedAppViewHolder extends ViewHolder {
    public final IconCardBinding binding;

    public SelectedAppViewHolder(IconCardBinding iconCardBinding) {
        super(iconCardBinding.getRoot());
        this.binding = iconCardBinding;
    }
}
