/*
 * Supplies the lazy values of a PreferenceStore: depending on mode it opens the private prefs file
 * or returns an editor for it.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda implements Function0 {
    // 0 creates the editor, any other value the shared preferences
    public final int mode;
    public final PreferenceStore store;

    public PreferencesProvider(PreferenceStore preferenceStore, int mode) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.store = preferenceStore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Reading store.prefs here creates the preferences first if they are not loaded
                // yet, so the editor always edits the same file that getBoolean and getInt read.
                Object value = this.store.prefs.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                return ((SharedPreferences) value).edit();
            default:
                return this.store.context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        }
    }
}
