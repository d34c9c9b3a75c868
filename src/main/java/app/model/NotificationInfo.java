package app.model;

import android.graphics.Bitmap;

/**
 * One stored notification row, as the adapter reads it.
 */
public final class NotificationInfo {
    public long id;
    public String title;
    public String text;
    public String packageName;
    public String category;
    public String subText = "";
    public long postTime;
    public Bitmap bigPicture;
    public Bitmap smallIcon;
    public Bitmap largeIcon;
}
