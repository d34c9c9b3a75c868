// Stand-in for the UMP (User Messaging Platform) SDK: no consent service is contacted.
package com.google.android.ump;

/**
 * A consent error. The stand-in never reports one.
 */
public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
