package com.mirerio.youtubestats.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import calls.CallStateListener

class ServiceReceiver : BroadcastReceiver() {
    /**
     * Every broadcast registers a new CallStateListener for call-state changes. The intent is
     * never read.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephony.listen(CallStateListener(context), PhoneStateListener.LISTEN_CALL_STATE)
    }
}
