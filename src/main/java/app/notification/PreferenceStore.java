/*
 * Wraps the private SharedPreferences file named prefs with typed getters and setters. The
 * preferences and a single shared Editor are both created lazily on first use through
 * PreferencesProvider. The editor's factory reads prefs, so the preferences are always created
 * before the editor.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public final Context context;
    public final Lazy editor;
    public final Lazy prefs;

    public PreferenceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = LazyKt.lazy(new PreferencesProvider(this, 1));
        this.editor = LazyKt.lazy(new PreferencesProvider(this, 0));
    }

    /**
     * Returns defValue when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public final boolean getBoolean(String key, boolean defValue) {
        Object value = this.prefs.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return ((SharedPreferences) value).getBoolean(key, defValue);
    }

    public final SharedPreferences.Editor getEditor() {
        Object value = this.editor.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences.Editor) value;
    }

    public final int getInt(String key, int defValue) {
        Object value = this.prefs.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return ((SharedPreferences) value).getInt(key, defValue);
    }

    public final void putBoolean(String key, boolean value) {
        // The same Editor instance is reused and commit writes synchronously, so edits that other
        // callers left pending on getEditor are saved along with this one.
        getEditor().putBoolean(key, value);
        getEditor().commit();
    }

    public final void putInt(String key, int value) {
        getEditor().putInt(key, value);
        getEditor().commit();
    }
}
