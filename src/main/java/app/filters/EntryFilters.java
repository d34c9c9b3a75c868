package app.filters;

import app.notification.AppRegistry;

import kotlin.jvm.functions.Function1;

/**
 * Filters for stored entries. SHOULD_REMOVE is true for a package name that AppRegistry does not
 * know, so a blocked app that is no longer installed never reaches the adapters.
 */
public final class EntryFilters {
    public static final Function1 SHOULD_REMOVE = packageName -> !AppRegistry.appInfoByPackage.containsKey(packageName);
}
