/*
 * Shows stored notifications from a Cursor that changeCursor swaps in. For each row,
 * onBindViewHolder fills a NotificationInfo by column position, then sets the title and text,
 * highlighting the search text when there is one. It also hides parts according to the
 * preferences, takes the app name and icon from AppRegistry, and decides on a date header by
 * comparing the row's day with the previous row's. Binds share the cursor position, dateCache,
 * searchText, and the highlightColor that onCreateViewHolder resolves. Taps go through an
 * ItemClickListener of kind 0 to onNotificationClick.
 */
package app.ui.recycler;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NotificationItemBinding;
import app.notification.AppRegistry;
import app.notification.DateFormats;
import app.notification.PreferenceStore;

import com.mirerio.youtubestats.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.AppInfo;
import app.model.NotificationInfo;

import util.NotificationHelpers;

public final class NotificationAdapter extends RecyclerView.Adapter {
   /**
    * The adapter owns this cursor, and changeCursor closes it when a new one replaces it.
    */
   public Cursor cursor;
   public NotificationItemBinding binding;
   /**
    * Called with the tapped row's NotificationInfo. While it is null, taps do nothing.
    */
   public Function1 onNotificationClick;
   /**
    * Set from the theme's colorPrimary in onCreateViewHolder, so it stays 0 until the first holder
    * has been created.
    */
   public int highlightColor;
   /**
    * Maps an Integer position to the Date shown as that row's header, or to null for no header.
    * Each bind rewrites the entry for its own position.
    */
   public final HashMap dateCache = new HashMap();
   /**
    * Header text is the day, a short English month name and a four-digit year.
    */
   public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
   /**
    * Used only to compare calendar days, since two times on the same day format to equal strings.
    */
   public final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
   /**
    * An empty string shows title and text as plain text. Any other value is highlighted in both.
    */
   public String searchText = "";

   /** Shows the rows of a new cursor, then closes the cursor it replaces. */
   public final void changeCursor(Cursor newCursor) {
      Cursor oldCursor = this.cursor;
      this.cursor = newCursor;
      // The list is told to reload from the new cursor before the old one is closed.
      notifyDataSetChanged();
      if (oldCursor != null) {
         oldCursor.close();
      }
   }

   @Override
   public final int getItemCount() {
      int count;
      // With no cursor, the list has no rows.
      if (this.cursor != null) {
         Cursor cursor = this.cursor;
         count = cursor.getCount();
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int index) {
      NotificationViewHolder holder = (NotificationViewHolder) holder1;
      Cursor current = this.cursor;
      // If the cursor cannot move to this position, nothing is bound and the holder keeps the
      // views from its previous use.
      if (current != null && current.moveToPosition(index)) {
         Cursor cursor = this.cursor;
         NotificationInfo info = new NotificationInfo();
         // Column order: 0 id, 1 title, 2 package, 3 text, 4 post time in ms, 5 to 7 image blobs,
         // 10 category, 12 sub text. Reordering the query's columns breaks these reads.
         info.id = cursor.getLong(0);
         String value = cursor.getString(1);
         info.title = value;
         value = cursor.getString(3);
         info.text = value;
         value = cursor.getString(2);
         info.packageName = value;
         info.postTime = cursor.getLong(4);
         byte[] blob2;
         // A null column gives a null bitmap. BitmapFactory also returns null when the bytes
         // cannot be decoded.
         if (cursor.isNull(5)) {
            blob2 = null;
         } else {
            blob2 = cursor.getBlob(5);
         }

         Bitmap bitmap;
         if (blob2 == null) {
            bitmap = null;
         } else {
            bitmap = BitmapFactory.decodeByteArray(blob2, 0, blob2.length);
         }

         info.bigPicture = bitmap;
         byte[] blob;
         if (cursor.isNull(6)) {
            blob = null;
         } else {
            blob = cursor.getBlob(6);
         }

         Bitmap decoded;
         if (blob == null) {
            decoded = null;
         } else {
            decoded = BitmapFactory.decodeByteArray(blob, 0, blob.length);
         }

         info.smallIcon = decoded;
         if (cursor.isNull(7)) {
            blob = null;
         } else {
            blob = cursor.getBlob(7);
         }

         if (blob == null) {
            decoded = null;
         } else {
            decoded = BitmapFactory.decodeByteArray(blob, 0, blob.length);
         }

         info.largeIcon = decoded;
         // The values of columns 8, 9, 11 and 13 are read but not kept.
         cursor.getString(8);
         cursor.getString(9);
         value = cursor.getString(10);
         info.category = value;
         cursor.getString(11);
         info.subText = cursor.getString(12);
         cursor.getString(13);
         String searchText = this.searchText;
         int highlightColor = this.highlightColor;
         String packageName = info.packageName;
         AppInfo appInfo = (AppInfo) AppRegistry.appInfoByPackage.get(packageName);
         NotificationItemBinding binding = holder.binding;
         Context context = binding.getRoot().getContext();
         // Preferences are read through a new store on every bind.
         PreferenceStore preferences = new PreferenceStore(context);
         boolean noSearch;
         if (searchText.length() == 0) {
            noSearch = true;
         } else {
            noSearch = false;
         }

         AppCompatTextView messageView = binding.messageView;
         AppCompatTextView titleView = binding.titleView;
         if (noSearch) {
            titleView.setText(info.title);
            messageView.setText(info.text);
         } else {
            NotificationHelpers.highlight(titleView, info.title, searchText, highlightColor);
            NotificationHelpers.highlight(messageView, info.text, searchText, highlightColor);
         }

         boolean smartFilter = preferences.getBoolean("pref_smart_filter", false);
         boolean hide;
         // With the smart filter on, a title equal to the app's name is hidden. When the app is
         // unknown, the title is compared with null.
         if (smartFilter && Objects.equals(info.title, appInfo != null ? appInfo.appName : null)) {
            hide = true;
         } else {
            hide = false;
         }

         // The title is also hidden when it is empty.
         NotificationHelpers.hideIf(titleView, hide || info.title.length() == 0);
         if (info.text.length() == 0) {
            hide = true;
         } else {
            hide = false;
         }

         NotificationHelpers.hideIf(messageView, hide);
         Bitmap smallIcon = info.smallIcon;
         Unit unit = Unit.INSTANCE;
         ImageView smallIconView = binding.smallIconView;
         Unit iconShown;
         // Holders are recycled, so visibility is set both ways. Without the GONE branch, a reused
         // row would keep an icon from an earlier notification.
         if (smallIcon != null) {
            smallIconView.setImageBitmap(smallIcon);
            smallIconView.setVisibility(View.VISIBLE);
            iconShown = unit;
         } else {
            iconShown = null;
         }

         if (iconShown == null) {
            smallIconView.setVisibility(View.GONE);
         }

         // Big pictures are shown unless the preference turns them off. When turned off, the image
         // is hidden even if a picture exists.
         boolean showImage = preferences.getBoolean("PREF_SHOW_IMAGE", true);
         ImageFilterView imageView = binding.imageView;
         if (showImage) {
            Bitmap bigPicture = info.bigPicture;
            Unit pictureShown;
            if (bigPicture != null) {
               imageView.setImageBitmap(bigPicture);
               imageView.setVisibility(View.VISIBLE);
               pictureShown = unit;
            } else {
               pictureShown = null;
            }

            if (pictureShown == null) {
               imageView.setVisibility(View.GONE);
            }
         } else {
            imageView.setVisibility(View.GONE);
         }

         String appName = appInfo != null ? appInfo.appName : null;
         AppCompatTextView appNameView = binding.appNameView;
         appNameView.setText(appName);
         String time = DateFormats.DATE_FORMAT.format(Long.valueOf(info.postTime));
         binding.timeView.setText(time);
         Drawable icon = appInfo != null ? appInfo.icon : null;
         ImageFilterView appIconView = binding.appIconView;
         if (icon != null) {
            appIconView.setImageDrawable(appInfo.icon);
         } else {
            Context iconContext = appNameView.getContext();
            // Falls back to a generic icon when the package is not in AppRegistry or has no icon.
            appIconView.setImageDrawable(ContextCompat.getDrawable(iconContext, R.drawable.ic_android));
         }

         // A new listener is made for each bind, carrying this row's info to the click callback.
         holder.itemView.setOnClickListener(new ItemClickListener(this, info, 0));
         // a date header is shown only on the first row of each day
         Date date = new Date(info.postTime);
         HashMap dateCache = this.dateCache;
         // The first row always gets a header.
         if (index == 0) {
            dateCache.put(index, date);
         } else {
            Cursor previous = this.cursor;
            // Steps the shared cursor back one row to read the previous post time from column 4.
            // The cursor is left on the previous row, and the next bind's moveToPosition
            // repositions it.
            previous.move(-1);
            Cursor moved = this.cursor;
            long previousTime = moved.getLong(4);
            DateFormat dayFormat = this.dayFormat;
            // A header appears when the calendar day differs from the previous row's. For example,
            // 01:00 on the 6th after 23:00 on the 5th gets one, and so does 5 March after 5 February.
            if (!Objects.equals(dayFormat.format(date), dayFormat.format(new Date(previousTime)))) {
               dateCache.put(index, date);
            } else {
               dateCache.put(index, null);
            }
         }

         // Reads back the value just stored for this position.
         Date header = (Date) dateCache.get(index);
         View dateContainerView = binding.dateContainerView;
         TextView dateView = binding.dateView;
         if (header != null) {
            dateView.setText(this.dateFormat.format(header));
            dateView.setVisibility(View.VISIBLE);
            dateContainerView.setVisibility(View.VISIBLE);
         } else {
            // unit is reused as a flag here. Null means the header views are hidden below.
            unit = null;
         }

         if (unit == null) {
            dateView.setVisibility(View.GONE);
            dateContainerView.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      NotificationItemBinding itemBinding = (NotificationItemBinding) DataBindingUtil
         .inflate(inflater, R.layout.rv_item_notification, parent, false, null);
      this.binding = itemBinding;
      Context context = itemBinding.getRoot().getContext();
      TypedValue typedValue = new TypedValue();
      // Resolves colorPrimary through the theme, and typedValue.data then holds the colour value
      // used for search highlighting.
      context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
      this.highlightColor = typedValue.data;
      NotificationItemBinding binding = this.binding;
      return new NotificationViewHolder(binding);
   }
}
