/*
 * Keeps the notification item binding so that NotificationAdapter can fill each field of the row
 * while binding it.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NotificationItemBinding;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
   public final NotificationItemBinding binding;

   public NotificationViewHolder(NotificationItemBinding notificationItemBinding) {
      super(notificationItemBinding.getRoot());
      this.binding = notificationItemBinding;
   }
}
