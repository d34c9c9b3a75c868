/*
 * Callback that receives the app selection when a selection is confirmed.
 */
package app.dialogs;

import java.util.ArrayList;

public interface AppsSelectedListener {
    void onAppsSelected(ArrayList selectedApps);
}
