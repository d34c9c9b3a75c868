package app.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app's package name, label and icon. Identity equality is kept, because rows are
 * found by instance.
 */
public final class AppInfo {
    public String packageName;
    public String appName;
    public Drawable icon;
}
