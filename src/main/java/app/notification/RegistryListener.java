package app.notification;

/**
 * Called once the installed-app registry is filled.
 */
public interface RegistryListener {
    void onAppsLoaded();
}
