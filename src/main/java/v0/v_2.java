/*
 * Continuation frame for w_2.d: on resume it stores the result in f and calls d again with this
 * same frame.
 */
package v0;

public final class v_2 extends w8.c_2 {
    public Object f;
    public int g;
    public final w_2 h;

    public v_2(final w_2 owner, final u8.d_2 continuation) {
        super(continuation);
        h = owner;
    }

    @Override
    public final Object g(final Object result) {
        this.f = result;
        // sign bit marks the call as a resumption
        this.g |= Integer.MIN_VALUE;
        return h.d(null, this);
    }
}
