/*
 * Bundles many one-argument function bodies in one Function1 class. The constructor stores a
 * selector b and a captured object c, and invoke switches on b, casting c and the argument to the
 * types that body expects. Helper methods b, c, d, e and f hold bodies that several selectors
 * share, and each switches on b again to pick its variant. The bodies include notification
 * dialogs, dark-mode settings, completion cleanup, descriptor building and type-projection text.
 * Passing a c of the wrong type for a given b fails with a ClassCastException at the cast.
 */
package v0;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.NotificationOptionsDialog;
import app.fragments.NotificationsFragment;
import app.model.NotificationInfo;
import app.notification.AppRegistry;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.mirerio.youtubestats.activities.GroupNotificationsActivity;
import com.mirerio.youtubestats.activities.SettingActivity;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import y9.e1_2;
import y9.q1_2;

// Several one-argument lambdas share this class; b selects which body runs, c is the captured value.
public final class r_2 extends Lambda implements Function1 {
    /**
     * Set once at construction and must match a case in invoke; c must be the type that case casts
     * to.
     */
    public final int b;
    public final Object c;

    /**
     * The 1 passed to Lambda is the arity, because invoke takes one argument.
     */
    public r_2(Object o, int i) {
        super(1);
        b = i;
        c = o;
    }

    /**
     * Formats one element as name, colon, then the a() text of that element's descriptor. Selector
     * 14 reads a w9.h_2's parallel arrays f and g, and selector 16 falls to the default and reads
     * an e1_2's array e and k(index). For example, index 0 with name "id" gives "id: " followed by
     * that a() text.
     */
    public final String b(int index) {
        switch (b) {
            case 14: {
                w9.h_2 descriptor = (w9.h_2) c;
                // f and g are read at the same index, so index must be below both lengths or an
                // ArrayIndexOutOfBoundsException is thrown.
                return descriptor.f[index] + ": " + descriptor.g[index].a();
            }
            default: {
                e1_2 descriptor = (e1_2) c;
                return descriptor.e[index] + ": " + descriptor.k(index).a();
            }
        }
    }

    /**
     * Opens the options dialog for one notification. Selector 1 hosts it from the captured
     * activity, and selector 3 hosts it from the captured fragment.
     */
    public final void c(NotificationInfo item) {
        switch (b) {
            case 1: {
                NotificationOptionsDialog dialog = new NotificationOptionsDialog();
                dialog.item = item;
                FragmentActivity activity = (GroupNotificationsActivity) c;
                // The listener captures the same item and host, with 1 marking the activity host
                // and 2 the fragment host in b_2.
                dialog.listener = new x0.b_2(1, item, activity);
                dialog.show(activity.getSupportFragmentManager(), "dialogThemeFragment");
                return;
            }
            default: {
                NotificationOptionsDialog dialog = new NotificationOptionsDialog();
                dialog.item = item;
                Fragment fragment = (NotificationsFragment) c;
                // The child fragment manager ties the dialog to this fragment rather than to its
                // activity.
                dialog.listener = new x0.b_2(2, item, fragment);
                dialog.show(fragment.getChildFragmentManager(), "dialogThemeFragment");
                return;
            }
        }
    }

    /**
     * Completion handler. Selector 0 cleans up a store, selector 10 calls b() on the captured
     * value, and selector 11 falls to the default and cancels the captured token source.
     */
    public final void d(Throwable cause) {
        switch (b) {
            case 0: {
                // A null cause means normal completion, so only a real failure is wrapped in i_2
                // and passed to the store's g.
                if (cause != null) {
                    ((l0_2) c).g.c(new i_2(cause));
                }
                // The path is removed under the same lock that z_2 case 0 uses to add it. Without
                // this removal, a later store on the same file would hit the IllegalStateException
                // in z_2.
                Object lock = l0_2.k;
                l0_2 store = (l0_2) c;
                synchronized (lock) {
                    l0_2.j.remove(store.c().getAbsolutePath());
                }
                return;
            }
            case 10:
                ((t9.g_2) c).b();
                return;
            default:
                ((CancellationTokenSource) c).cancel();
                return;
        }
    }

    /**
     * Fills a descriptor builder. Cases 12, 13 and 15 set its field a, and 13 and 17 also add
     * named elements.
     */
    public final void e(w9.a_2 builder) {
        switch (b) {
            case 12: {
                v9.c_2 fallback = ((v9.a_2) c).b;
                w9.g_2 descriptor;
                List annotations;
                // descriptor is assigned inside the condition, so it is only read when fallback is
                // non-null.
                if (fallback != null && (descriptor = fallback.getDescriptor()) != null) {
                    annotations = descriptor.f();
                } else {
                    annotations = null;
                }
                // A missing annotation list is replaced by s8.n_2.b.
                builder.a = annotations == null ? s8.n_2.b : annotations;
                return;
            }
            case 13: {
                // Adds "type" and then "value". The value descriptor's name embeds b() of the
                // serializer's class, so a class whose b() returns Foo gives
                // "kotlinx.serialization.Polymorphic<Foo>".
                w9.a_2.a(builder, "type", q1_2.b);
                v9.f_2 serializer = (v9.f_2) c;
                w9.a_2.a(builder, "value",
                        ra.a_2.q("kotlinx.serialization.Polymorphic<" + ((d9.d_2) serializer.a).b() + ">", w9.k_2.a,
                                new w9.g_2[0], x0.a_2.n));
                builder.a = serializer.b;
                return;
            }
            case 15:
                builder.a = ((y9.d0_2) c).d;
                return;
            // Selector 17 adds "first", "second" and "third" from the descriptors of the
            // serializer's fields b, d and e_3, in that order.
            default: {
                v9.a_2 serializer = (v9.a_2) c;
                w9.a_2.a(builder, "first", serializer.b.getDescriptor());
                w9.a_2.a(builder, "second", ((v9.c_2) serializer.d).getDescriptor());
                w9.a_2.a(builder, "third", ((v9.c_2) serializer.e_3).getDescriptor());
                return;
            }
        }
    }

    /**
     * Selector 18 hands the element to the encoder under the tag that s8.l_2.M0 returns for
     * encoder.a. Selector 19 stores it in the captured holder's b field.
     */
    public final void f(z9.j_2 element) {
        switch (b) {
            case 18: {
                aa.c_2 encoder = (aa.c_2) c;
                encoder.O((String) s8.l_2.M0(encoder.a), element);
                return;
            }
            default:
                ((d9.o_2) c).b = element;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                d((Throwable) obj);
                return unit;
            case 1:
                c((NotificationInfo) obj);
                return unit;
            case 2: {
                // Case 2 stores the chosen index on the activity. For 0, 1 or 2 it also calls
                // e.t_2.m and saves "darkModeStatus": index 0 passes -1 to m, while 1 and 2 pass
                // their own value. Any other index stays in darkModeStatus but is neither applied
                // nor saved.
                final int intValue = ((Number) obj).intValue();
                SettingActivity settingActivity = (SettingActivity) c;
                settingActivity.darkModeStatus = intValue;
                switch (intValue) {
                    case 0:
                        settingActivity.darkModeStatus = 0;
                        e.t_2.m(-1);
                        settingActivity.getSettingsStore().putInt("darkModeStatus", 0);
                        break;
                    case 1:
                        e.t_2.m(1);
                        settingActivity.darkModeStatus = 1;
                        settingActivity.getSettingsStore().putInt("darkModeStatus", 1);
                        break;
                    case 2:
                        e.t_2.m(2);
                        settingActivity.darkModeStatus = 2;
                        settingActivity.getSettingsStore().putInt("darkModeStatus", 2);
                        break;
                }
                return unit;
            }
            case 3:
                c((NotificationInfo) obj);
                return unit;
            case 4:
                // Case 4 acts only on true. It sets AppRegistry.loaded, posts a task to the main
                // thread, then shuts down the captured executor, so tasks already queued still run
                // but new submissions are rejected.
                if ((Boolean) obj) {
                    AppRegistry.loaded = true;
                    new Handler(Looper.getMainLooper()).post(new com.applovin.impl.sdk.z_2(2));
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) c;
                    threadPoolExecutor.shutdown();
                }
                return unit;
            case 5:
                // An element that is the collection itself prints as "(this Collection)", so a
                // collection holding itself does not recurse while being printed.
                return obj == (s8.a_2) c ? "(this Collection)" : String.valueOf(obj);
            case 6: {
                // Case 6 renders a type projection. A null variance gives "*"; otherwise the type
                // text gets no prefix, "in " or "out " for ordinals 0, 1 and 2. For example,
                // ordinal 2 with type text String gives "out String".
                i9.i_2 projection = (i9.i_2) obj;
                i9.j_2 variance = projection.a;
                String text;
                if (variance == null) {
                    text = "*";
                } else {
                    i9.g_2 type = projection.b;
                    d9.r_2 typeReference = type instanceof d9.r_2 ? (d9.r_2) type : null;
                    // String.valueOf(type) is used when the type is not a d9.r_2 or when its
                    // a(true) returns null.
                    if (typeReference == null || (text = typeReference.a(true)) == null) {
                        text = String.valueOf(type);
                    }
                    switch (variance.ordinal()) {
                        case 0:
                            break;
                        case 1:
                            text = "in ".concat(text);
                            break;
                        case 2:
                            text = "out ".concat(text);
                            break;
                        default:
                            // Any ordinal above 2 throws here.
                            throw new androidx.fragment.app.y_2(0);
                    }
                }
                return text;
            }
            case 7: {
                String line = (String) obj;
                // Case 7 joins the captured prefix string with the given line through aa.d0_2.m.
                return aa.d0_2.m(new StringBuilder(), (String) c, line);
            }
            case 8:
                return k9.i_2.s1((CharSequence) c, (h9.f_2) obj);
            case 9: {
                // Case 9 asks the captured function for a copy of th. The copy is kept only when
                // its message equals th's message or equals th.toString(); otherwise the result is
                // null.
                Throwable th = (Throwable) obj;
                Function1 callback = (Function1) c;
                Object result;
                try {
                    Throwable copy = (Throwable) callback.invoke(th);
                    result = copy;
                    // A null copy throws at getMessage and ends in the catch branch.
                    if (!s8.u_2.d(th.getMessage(), copy.getMessage()) && !s8.u_2.d(copy.getMessage(), th.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    // The value from ra.a_2.z is returned unless it is an r8.i_2, in which case
                    // the final line returns null.
                    result = ra.a_2.z(failure);
                }
                return (Throwable) (!(result instanceof r8.i_2) ? result : null);
            }
            case 10:
                d((Throwable) obj);
                return unit;
            case 11:
                d((Throwable) obj);
                return unit;
            case 12:
                e((w9.a_2) obj);
                return unit;
            case 13:
                e((w9.a_2) obj);
                return unit;
            case 14:
                return b(((Number) obj).intValue());
            case 15:
                e((w9.a_2) obj);
                return unit;
            case 16:
                return b(((Number) obj).intValue());
            case 17:
                e((w9.a_2) obj);
                return unit;
            case 18:
                f((z9.j_2) obj);
                return unit;
            case 19:
                f((z9.j_2) obj);
                return unit;
            case 20:
                // Case 20 ignores its argument and returns the captured serializer.
                return (v9.c_2) c;
            default: {
                // Selectors above 20 set the captured cache's flag o to true.
                ea.i_2 cache = (ea.i_2) c;
                byte[] bytes = da.b_2.a;
                cache.o = true;
                return unit;
            }
        }
    }
}
