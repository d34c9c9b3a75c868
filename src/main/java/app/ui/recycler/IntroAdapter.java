/*
 * Shows a list of images, one per item, from drawable resource ids held in a list.
 * onCreateViewHolder inflates the intro item layout, and onBindViewHolder sets the image for each
 * position from that list.
 */
package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding;

import com.mirerio.youtubestats.R;

import java.util.List;

public final class IntroAdapter extends RecyclerView.Adapter {
   public ImageItemBinding binding;
   /**
    * Each element is read as a Number and used as a drawable resource id. The constructor stores
    * the given list without making a copy.
    */
   public final List images;

   public IntroAdapter(List list) {
      super();
      this.images = list;
   }

   @Override
   public final int getItemCount() {
      return this.images.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      IntroViewHolder holder1 = (IntroViewHolder) holder;
      holder1.binding.imageView.setImageResource(((Number) this.images.get(position)).intValue());
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ImageItemBinding itemBinding = (ImageItemBinding) DataBindingUtil
         .inflate(inflater, R.layout.vp_item_introduction, parent, false, null);
      // Each new holder replaces this, so only the most recently inflated binding is kept.
      this.binding = itemBinding;
      ImageItemBinding binding = this.binding;
      return new IntroViewHolder(binding);
   }
}
