/*
 * Suspending predicate that compares a state value against the expected state captured at
 * construction. e makes a fresh instance holding the incoming value in g, and invoke runs it at
 * once. The result is true only when both are the same object and the expected one is neither a
 * c_2 nor an i_2.
 */
package v0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class u_2 extends w8.g_2 implements Function2 {
    public Object g;
    public final m0_2 h;

    public u_2(final m0_2 expected, final u8.d_2 continuation) {
        super(2, continuation);
        h = expected;
    }

    @Override
    public final u8.d_2 e(final Object value, final u8.d_2 continuation) {
        final u_2 lambda = new u_2(h, continuation);
        lambda.g = value;
        return lambda;
    }

    @Override
    public final Object g(final Object o) {
        ra.a_2.n0(o);
        m0_2 current = (m0_2) this.g;
        m0_2 expected = this.h;
        return !(expected instanceof c_2) && !(expected instanceof i_2) && current == expected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((u_2) e((m0_2) o, (u8.d_2) o1)).g(Unit.INSTANCE);
    }
}
