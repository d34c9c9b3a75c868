/*
 * Keeps the image item binding so that IntroAdapter can set the picture when a position is bound.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding;

public final class IntroViewHolder extends RecyclerView.ViewHolder {
   public final ImageItemBinding binding;

   public IntroViewHolder(ImageItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
