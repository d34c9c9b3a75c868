/*
 * Groups eleven two-argument function bodies in one Function2 class, each exposed as a static
 * instance that fixes the selector b. invoke switches on b and casts both arguments to match. The
 * bodies include a failure hook for pending updates and folds that join element text or merge
 * context elements. Others are pass-through functions and lookups that build a serializer from a
 * class and its type arguments.
 */
package v0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Several two-argument lambdas share this class; b selects which body runs.
public final class s extends Lambda implements Function2 {
    public static final s c = new s(0);
    public static final s d = new s(1);
    public static final s f = new s(2);
    public static final s g = new s(3);
    public static final s h = new s(4);
    public static final s i = new s(5);
    public static final s j = new s(6);
    public static final s k = new s(7);
    public static final s l = new s(8);
    public static final s m = new s(9);
    public static final s n = new s(10);
    /**
     * Set only by the constructor. Values 0 to 10 match the static instances, and 10 runs the last
     * branch of invoke.
     */
    public final int b;

    public s(int kind) {
        super(2);
        b = kind;
    }

    /**
     * Fold step that adds element to acc. Selector 2 removes any entry with element's key from
     * acc; an empty rest returns element alone. If the rest holds an entry under a6.c_2.q, that
     * entry becomes the left part, and element is paired with whatever else remains. Other
     * selectors delegate to acc.j(element).
     */
    public final u8.h_2 b(u8.f_2 element, u8.h_2 acc) {
        u8.h_2 result = element;
        switch (this.b) {
            case 2: {
                u8.h_2 rest = acc.g(element.getKey());
                u8.i_2 empty = u8.i_2.b;
                if (rest != empty) {
                    a6.c_2 interceptorKey = a6.c_2.q;
                    u8.e_2 interceptor = (u8.e_2) rest.e(interceptorKey);
                    if (interceptor == null) {
                        result = new u8.c_2(element, rest);
                    } else {
                        u8.h_2 left = rest.g(interceptorKey);
                        result = left == empty ? new u8.c_2(interceptor, element) : new u8.c_2(interceptor, new u8.c_2(element, left));
                    }
                }
                return result;
            }
            default:
                return acc.j(element);
        }
    }

    /**
     * Finds serializers for each type argument, then builds one for the class. Selector 9 returns
     * it as is; selector 10 passes a found serializer through ra.a_2.K and returns null when none
     * was built.
     */
    public final v9.c_2 c(i9.b_2 clazz, List types) {
        switch (b) {
            case 9: {
                ArrayList serializers = ra.a_2.e0(ba.b_2.a, types, true);
                s8.u_2.g(serializers);
                return ra.a_2.Y(clazz, types, serializers);
            }
            default: {
                ArrayList serializers = ra.a_2.e0(ba.b_2.a, types, true);
                s8.u_2.g(serializers);
                v9.c_2 serializer = ra.a_2.Y(clazz, types, serializers);
                return serializer != null ? ra.a_2.K(serializer) : null;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (b) {
            case 0: {
                // Case 0 fails a pending o_2 update through S on its b. A null cause is replaced
                // by a CancellationException, so S always receives a non-null Throwable.
                p_2 message = (p_2) obj;
                Throwable th = (Throwable) obj2;
                if (message instanceof o_2) {
                    o_2 update = (o_2) message;
                    Throwable error = th == null
                            ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                            : th;
                    ((m9.n_2) update.b).S(error);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 joins element texts with ", ". An empty acc yields only the element, so
                // folding A then B from "" gives "A, B".
                final String acc = (String) obj;
                u8.f_2 element = (u8.f_2) obj2;
                boolean z = true;
                if (acc.length() != 0) {
                    z = false;
                }
                if (z)
                    return element.toString();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(acc);
                stringBuilder.append(", ");
                stringBuilder.append(element);
                return stringBuilder.toString();
            }
            case 2:
                return b((u8.f_2) obj2, (u8.h_2) obj);
            case 3:
                return b((u8.f_2) obj2, (u8.h_2) obj);
            case 4: {
                // Case 4 returns the first argument as a boolean. Case 5 returns the first number
                // plus one, so 3 gives 4.
                boolean value = (Boolean) obj;
                return value;
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                return intValue + 1;
            }
            case 6:
                return obj;
            case 7:
                // Case 7 passes the first argument to e.d_2.u and returns null.
                e.d_2.u(obj);
                return null;
            case 8:
                return (r9.b0_2) obj;
            case 9:
                return c((i9.b_2) obj, (List) obj2);
            default:
                return c((i9.b_2) obj, (List) obj2);
        }
    }
}
