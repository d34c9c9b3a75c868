/*
 * Immutable value type for a token, its expiration timestamp and a ResponseCode, with
 * field-by-field equality, a matching hash and a readable toString. It also offers a static
 * factory for a NotificationOwner.
 */
package auth.token;

import app.owner.NotificationOwner;

/**
 * Holds a token, its expiration timestamp and a response code.
 */
public final class TokenResult {
    public final String token;
    public final long expirationTimestamp;
    public final ResponseCode responseCode;

    /**
     * Creates a TokenResult object.
     */
    public TokenResult(String token, long expirationTimestamp, ResponseCode responseCode) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.responseCode = responseCode;
    }

    /**
     * Creates a NotificationOwner with a zero timestamp.
     */
    public static NotificationOwner newRetryPolicy() {
        // The owner is built with 27 and has its timestamp set to 0 before it is returned; each
        // call gives a new object.
        NotificationOwner policy = new NotificationOwner(27);
        policy.timestamp = 0L;
        return policy;
    }

    @Override
    public final String toString() {
        return "TokenResult{" +
                "token=" + token +
                ", tokenExpirationTimestamp=" + expirationTimestamp +
                ", responseCode=" + responseCode +
                "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult that = (TokenResult) o;
            // A null field compares equal only to null, and the timestamps must match exactly.
            return (this.token == null ? that.token == null : this.token.equals(that.token))
                    && this.expirationTimestamp == that.expirationTimestamp
                    && (this.responseCode == null ? that.responseCode == null : this.responseCode.equals(that.responseCode));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XORing the field's hash, so
        // equal objects always get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.token == null ? 0 : this.token.hashCode();
        h$ *= 1000003;
        // The long is folded by XORing its high and low 32 bits: 0x100000002 gives 1 ^ 2 = 3.
        h$ ^= (int) (this.expirationTimestamp >>> 32 ^ this.expirationTimestamp);
        h$ *= 1000003;
        h$ ^= this.responseCode == null ? 0 : this.responseCode.hashCode();
        return h$;
    }
}
