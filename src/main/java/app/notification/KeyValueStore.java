package app.notification;

import java.util.LinkedHashMap;

public final class KeyValueStore {
    public final LinkedHashMap entries;

    /**
     * Both branches build the same empty insertion-ordered map, so kind has no effect.
     */
    public KeyValueStore(int kind) {
        switch (kind) {
            case 1:
                this.entries = new LinkedHashMap();
                return;
            default:
                this.entries = new LinkedHashMap();
                return;
        }
    }
}
