package app.ads;

/**
 * The banner retry count shared by AdLoadListener and AdLoadRetryTask.
 */
public final class RetryState {
    public int attempts;
}
