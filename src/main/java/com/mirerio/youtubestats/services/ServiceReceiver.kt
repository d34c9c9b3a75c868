package com.mirerio.youtubestats.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import calls.CallStateListener

class ServiceReceiver : BroadcastReceiver() {
    /**
     * The first broadcast in the process registers a CallStateListener for call-state changes;
     * later ones find it registered. The intent is never read.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (callStateListener != null) return
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        callStateListener = CallStateListener(context)
        telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    companion object {
        // One listener per process: the system makes a new receiver for every broadcast.
        private var callStateListener: CallStateListener? = null
    }
}
