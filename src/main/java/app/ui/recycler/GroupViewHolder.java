/*
 * Keeps the group item binding so that GroupAdapter can fill the row's views when binding it.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupItemBinding;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
   public final GroupItemBinding binding;

   public GroupViewHolder(GroupItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
