/*
 * Starts a new session when the app comes back after a long pause, by listening to activity
 * lifecycle events. onActivityPaused records the elapsed-realtime clock in the SessionManager.
 * onActivityResumed measures the time since that mark and compares it with the session timeout.
 * All the other callbacks only check their arguments.
 */
package session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import settings.SessionSettings;

import support.RuntimeHelpers;

import time.Span;
import time.SpanDefaults;
import time.SpanUnit;

public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SessionManager sessionManager;

    public SessionLifecycleCallbacks(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        RuntimeHelpers.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityDestroyed(Activity activity) {
        RuntimeHelpers.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityPaused(Activity activity) {
        RuntimeHelpers.checkNotNullParameter(activity, "activity");
        // The next statement casts config and calls getClass(), which only throws if config is
        // null or not a SessionConfig and has no other effect.
        SessionManager sessionManager = this.sessionManager;
        ((SessionConfig) sessionManager.config).getClass();
        int spanInit = Span.CLASS_INIT;
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // pause length does not depend on the device's time setting.
        sessionManager.lastPausedMs = RuntimeHelpers.longToDuration(SystemClock.elapsedRealtime(), SpanUnit.MILLISECONDS);
    }

    public final void onActivityResumed(Activity activity) {
        RuntimeHelpers.checkNotNullParameter(activity, "activity");
        SessionManager sessionManager = this.sessionManager;
        ((SessionConfig) sessionManager.config).getClass();
        int spanInit = Span.CLASS_INIT;
        long now = RuntimeHelpers.longToDuration(SystemClock.elapsedRealtime(), SpanUnit.MILLISECONDS);
        long lastPaused = sessionManager.lastPausedMs;
        int defaultsInit = SpanDefaults.CLASS_INIT;
        // now minus lastPaused; the negation of the packed duration value is written out inline
        long elapsed = Span.plus(now, (-(lastPaused >> 1) << 1) + ((int) lastPaused & 1));
        SessionSettings settings = sessionManager.timeouts;
        // The timeout comes from the local override if it is positive and finite. Otherwise it
        // comes from the remote setting if that is positive and finite, and otherwise it is 30
        // minutes.
        Span localTimeout = settings.localOverride.sessionTimeout();
        long timeout;
        timeoutLookup:
        {
            if (localTimeout != null) {
                timeout = localTimeout.rawValue;
                if (timeout > 0L && !Span.isInfinite(timeout)) {
                    break timeoutLookup;
                }
            }
            Span remoteTimeout = settings.remote.sessionTimeout();
            if (remoteTimeout != null) {
                timeout = remoteTimeout.rawValue;
                if (!(timeout > 0L && !Span.isInfinite(timeout))) {
                    timeout = RuntimeHelpers.intToDuration(30, SpanUnit.MINUTES);
                }
            } else {
                timeout = RuntimeHelpers.intToDuration(30, SpanUnit.MINUTES);
            }
        }
        // The comparison is strict: with a 30-minute timeout, a pause at 60,000 ms and a resume at
        // 1,860,000 ms is exactly 30 minutes and keeps the session, while one millisecond more
        // starts a new one.
        if (Span.compareTo(elapsed, timeout) > 0) {
            sessionManager.startNewSession();
        }
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        RuntimeHelpers.checkNotNullParameter(activity, "activity");
        RuntimeHelpers.checkNotNullParameter(bundle, "outState");
    }

    public final void onActivityStarted(Activity activity) {
        RuntimeHelpers.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityStopped(Activity activity) {
        RuntimeHelpers.checkNotNullParameter(activity, "activity");
    }
}
