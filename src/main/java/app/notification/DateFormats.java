/*
 * Keeps a list of date-time pattern strings and a formatter built from the first of them,
 * yyyy-MM-dd HH:mm, which uses 24-hour time.
 */
package app.notification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public abstract class DateFormats {
    public static SimpleDateFormat DATE_FORMAT;
    public static final ArrayList<String> DATE_PATTERNS = CollectionsKt.arrayListOf(new String[]{"yyyy-MM-dd HH:mm", "hh:mm a", "EEE, d MMM yyyy hh:mm a", "yyyy-MM-dd hh:mm a", "yyyy.MM.dd hh:mm a", "dd/MM/yyyy hh:mm a", "MM/dd/yyyy hh:mm a", "MM-dd hh:mm a", "EEE, d MMM hh:mm a", "MM.dd hh:mm a", "dd/MM hh:mm a", "MM/dd hh:mm a", "MM/dd hh:mm a", "HH:mm", "yyyy-MM-dd HH:mm", "EEE, d MMM yyyy HH:mm", "dd/MM/yyyy HH:mm", "MM/dd/yyyy HH:mm", "MM-dd HH:mm", "EEE, d MMM HH:mm", "MM.dd HH:mm", "dd/MM HH:mm", "MM/dd HH:mm"});

    static {
        // Locale.ENGLISH fixes the text of day and month names from patterns such as EEE and MMM,
        // so they do not follow the device language.
        DATE_FORMAT = new SimpleDateFormat(DATE_PATTERNS.get(0), Locale.ENGLISH);
    }
}
