package util.sort;

import java.util.Comparator;

import app.model.AppInfo;

/**
 * Orders AppInfo by appName, ignoring case. Both kinds (5 and 6) sort the same way.
 */
public final class SortComparator implements Comparator {
    public SortComparator(int kind) {
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((AppInfo) first).appName.compareToIgnoreCase(((AppInfo) second).appName);
    }
}
