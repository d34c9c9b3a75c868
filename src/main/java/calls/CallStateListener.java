package calls;

import android.content.Context;
import android.telephony.PhoneStateListener;

/**
 * Listens to call state; nothing in the program reads a result from it.
 */
public final class CallStateListener extends PhoneStateListener {

    public CallStateListener(Context context) {
        super();
    }

    @Override // android.telephony.PhoneStateListener
    public final void onCallStateChanged(int state, String phoneNumber) {
    }
}
