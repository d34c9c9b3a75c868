package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AboutCardBindingBase;

/**
 * Keeps the group card binding so each bind reuses the same views.
 */
public final class GroupViewHolder extends RecyclerView.ViewHolder {
   public final AboutCardBindingBase binding;

   public GroupViewHolder(AboutCardBindingBase aboutCardBinding) {
      super(aboutCardBinding.getRoot());
      this.binding = aboutCardBinding;
   }
}
