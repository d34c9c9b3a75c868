package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

/**
 * Small helpers for the notification service and the notification list.
 */
public final class NotificationHelpers {

    /**
     * The icon's drawable as a bitmap: a BitmapDrawable's own bitmap, otherwise the drawable drawn
     * onto an ARGB_8888 bitmap of its intrinsic size (at least 1x1). Null when there is no drawable.
     */
    public static Bitmap toBitmap(Icon icon, Context context) {
        Drawable drawable = icon.loadDrawable(context);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * PNG at quality 100.
     */
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Sets text with every occurrence of query coloured, ignoring case as SQL LIKE does.
     */
    public static void highlight(TextView textView, String text, String query, int color) {
        SpannableString spannable = new SpannableString(text);
        int length = query.length();
        if (length > 0) {
            int index = 0;
            while (index + length <= text.length()) {
                if (text.regionMatches(true, index, query, 0, length)) {
                    spannable.setSpan(new ForegroundColorSpan(color), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index += length;
                } else {
                    index++;
                }
            }
        }
        textView.setText(spannable);
    }

    /**
     * GONE when hide is true, VISIBLE otherwise.
     */
    public static void hideIf(View view, boolean hide) {
        view.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
