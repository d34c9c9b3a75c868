/*
 * Bundles nine no-argument function bodies in one Function0 class, chosen by selector b with
 * captured value c. Case 0 resolves a store's file and registers its absolute path in the shared
 * set l0_2.j under lock l0_2.k, and r_2 case 0 removes it on completion. Other cases build the
 * introduction layout binding, a preference store, a deferred view task and a polymorphic
 * descriptor. The last branch copies the certificates held by a handshake into a list.
 */
package v0;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.z0_2;

import app.binding.OnboardingBindingBase;
import app.notification.PreferenceStore;

import com.mirerio.youtubestats.R;
import com.mirerio.youtubestats.activities.IntroductionActivity;
import com.mirerio.youtubestats.activities.MainActivity;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Several no-argument lambdas share this class; b selects which body runs, c is the captured value.
public final class z_2 extends Lambda implements Function0 {
    /**
     * Values 0 to 7 pick a named case; any other value runs the certificate branch.
     */
    public final int b;
    public final Object c;

    public z_2(Object o, int i) {
        super(0);
        b = i;
        c = o;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0: {
                // The file comes from invoking the store's producer a each time this runs.
                File file = (File) ((l0_2) c).a.invoke();
                String absolutePath = file.getAbsolutePath();
                synchronized (l0_2.k) {
                    Set set = l0_2.j;
                    // The check and the add share one synchronized block, so two stores starting
                    // together cannot both register the same path. The second one gets
                    // IllegalStateException.
                    if (set.contains(absolutePath)) {
                        String str = "There are multiple DataStores active for the same file: " + file
                                + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                        throw new IllegalStateException(str.toString());
                    }
                    set.add(absolutePath);
                }
                return file;
            }
            case 1:
                return s8.u_2.N((z0_2) c);
            case 2: {
                // Case 2 builds the binding for the introduction layout from the activity's own
                // inflater.
                LayoutInflater layoutInflater = ((IntroductionActivity) c).getLayoutInflater();
                int value = OnboardingBindingBase.G;
                DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
                OnboardingBindingBase binding = (OnboardingBindingBase) androidx.databinding.e_2.b0(layoutInflater,
                        R.layout.activity_introduction, null, false, null);
                return binding;
            }
            case 3:
                return new PreferenceStore((MainActivity) c);
            case 4: {
                e8.d_2 view = (e8.d_2) c;
                // Case 4 posts the e8.a_2 task to run later on the view's thread instead of
                // running it inline.
                view.post(new e8.a_2(view, 3));
                return Unit.INSTANCE;
            }
            case 5:
                return s8.u_2.Y((Object[]) c);
            case 6: {
                v9.f_2 serializer = (v9.f_2) c;
                // Case 6 builds a descriptor whose elements are filled by r_2 selector 13, then
                // pairs it with the serializer's class in a w9.b_2.
                w9.h_2 descriptor = ra.a_2.q("kotlinx.serialization.Polymorphic", w9.c_2.a, new w9.g_2[0],
                        new r_2(serializer, 13));
                i9.b_2 context = serializer.a;
                return new w9.b_2(descriptor, context);
            }
            case 7: {
                w9.h_2 descriptor = (w9.h_2) c;
                return ra.a_2.M(descriptor, descriptor.k);
            }
            default: {
                ca.u_2 handshake = ((ga.l_2) c).e;
                s8.u_2.g(handshake);
                Iterable iterable = (Iterable) handshake.a();
                // Each certificate must be an X509Certificate, or the cast throws
                // ClassCastException.
                ArrayList list = new ArrayList<>(s8.h_2.t0(iterable, 10));
                for (Certificate certificate : (Iterable<Certificate>) iterable) {
                    list.add((X509Certificate) certificate);
                }
                return list;
            }
        }
    }
}
