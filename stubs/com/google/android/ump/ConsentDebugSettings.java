// Stand-in for the UMP (User Messaging Platform) SDK: no consent service is contacted.
package com.google.android.ump;

import android.content.Context;

/**
 * Debug settings; the stand-in ignores them.
 */
public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String hashedDeviceId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
