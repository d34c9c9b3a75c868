package app.notification;

import checks.Intrinsics;

import java.util.LinkedHashMap;

import store.Entry;
import store.Snapshot;

public final class KeyValueStore {
    public final LinkedHashMap entries;

    /**
     * Both branches build the same empty insertion-ordered map, so i has no effect.
     */
    public KeyValueStore(int i) {
        switch (i) {
            case 1:
                this.entries = new LinkedHashMap();
                return;
            default:
                this.entries = new LinkedHashMap();
                return;
        }
    }

    public final Snapshot snapshot() {
        return new Snapshot(this.entries);
    }

    /**
     * Replaces any entry under the key and returns the one it replaced, or null.
     */
    public final Entry put(String str, Entry entry) {
        Intrinsics.checkNotNullParameter(str, "key");
        return (Entry) this.entries.put(str, entry);
    }
}
