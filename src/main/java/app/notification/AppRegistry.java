/*
 * Holds the shared package-to-AppInfo map and a list of listeners; register adds a listener and,
 * if loaded is already true, calls onAppsLoaded on it right away.
 */
package app.notification;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AppRegistry {
    public static final HashMap appInfoByPackage = new HashMap();
    public static final ArrayList listeners = new ArrayList();
    public static boolean loaded = false;

    public static void register(RegistryListener registryListener) {
        listeners.add(registryListener);
        if (loaded) {
            registryListener.onAppsLoaded();
        }
    }
}
