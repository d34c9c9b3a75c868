/*
 * Tracks HTTP outcomes to decide when the next attempt is allowed. A success, 401 or 404 resets
 * the failure count. Any other status counts a failure and moves nextAllowedTime forward, by a
 * jittered exponential backoff for 429 and 5xx or by a full day otherwise. The constructor lazily
 * creates the shared Scheduler and TokenStore singletons.
 */
package auth.token;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.scheduling.Scheduler;
import auth.store.TokenStore;

public final class RetryPolicy {
    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    public int failureCount;
    public long nextAllowedTime;
    public final TokenStore tokenStore;

    public RetryPolicy() {
        if (Scheduler.INSTANCE == null) {
            // Reading the pattern forces TokenStore's static initialization first.
            Pattern pattern = TokenStore.FORMAT_PATTERN;
            Scheduler.INSTANCE = new Scheduler(4);
        }
        Scheduler scheduler = Scheduler.INSTANCE;
        if (TokenStore.INSTANCE == null) {
            TokenStore.INSTANCE = new TokenStore(scheduler);
        }
        this.tokenStore = TokenStore.INSTANCE;
    }

    public final synchronized void onHttpStatus(int statusCode) {
        // Example: 204 resets the count and leaves nextAllowedTime unchanged, while 403 counts a
        // failure and sets a wait of ONE_DAY_MILLIS.
        boolean isSuccessOrPermanentError = (statusCode >= 200 && statusCode < 300) ||
                statusCode == 401 || statusCode == 404;

        if (isSuccessOrPermanentError) {
            this.failureCount = 0;
        } else {
            this.failureCount++;
            long backoff;
            if (statusCode == 429 || (statusCode >= 500 && statusCode < 600)) {
                // The backoff is 2^failureCount milliseconds plus up to 999 ms of truncated
                // jitter, capped at 30 minutes. With failureCount 3 and jitter 500.7 it is 8 + 500
                // = 508 ms. The cap only takes over from failureCount 21, where 2^21 = 2,097,152
                // exceeds 1,800,000.
                double backoffDouble = Math.pow(2.0, this.failureCount);
                TokenStore store = this.tokenStore;
                store.getClass();
                
                double jitter = Math.random() * 1000.0;
                backoff = (long) Math.min(backoffDouble + (long) jitter, MAX_BACKOFF_MILLIS);
            } else {
                backoff = ONE_DAY_MILLIS;
            }
            TokenStore store = this.tokenStore;
            store.clock.getClass();
            this.nextAllowedTime = System.currentTimeMillis() + backoff;
        }
    }
}
