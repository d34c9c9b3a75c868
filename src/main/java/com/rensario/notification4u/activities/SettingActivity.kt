/*
 * The settings screen. onCreate inflates the layout, decides whether the biometric row is hidden,
 * disabled or usable, and loads each switch, field and label from stored preferences. Only after
 * that does it attach the click, check and text listeners, whose handlers get this activity. Those
 * handlers reach back through the public binding, preferences and updateDaysLimitState.
 * startFingerprintAuth runs a biometric prompt whose CancellationSignal is stored on the activity.
 */
package com.rensario.notification4u.activities

import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import com.mirerio.youtubestats.R
import e4.DateFormats
import e4.IconTypes
import e4.NotificationDatabaseHelper
import e4.PreferenceStore
import s3.ShareClickListener
import x3.BiometricRowClickListener
import x3.ClearHistoryRowClickListener
import x3.DarkModeRowClickListener
import x3.DateFormatRowClickListener
import x3.DaysLimitCheckedListener
import x3.DaysLimitWatcher
import x3.ExcludeSystemRowClickListener
import x3.IconRowClickListener
import x3.NotificationLimitWatcher
import x3.OngoingNotificationRowClickListener
import x3.PrivacyRowClickListener
import x3.RateRowClickListener
import x3.SettingAuthCallback
import x3.SettingAuthCancelListener
import x3.ShowImageRowClickListener
import x3.SmartFilterRowClickListener
import z3.ActivitySettingBinding
import java.util.Date

class SettingActivity : AppCompatActivity() {
    var database: NotificationDatabaseHelper? = null
    var binding: ActivitySettingBinding? = null
    var cancellationSignal: CancellationSignal? = null
    /**
     * This start value is replaced in onCreate by the stored code, which defaults to 0.
     */
    var darkModeStatus: Int = AppCompatDelegate.MODE_NIGHT_YES
    val preferencesLazy by lazy { PreferenceStore( this) }
    /**
     * A getter over preferencesLazy, so every read gets the same PreferenceStore.
     */
    val preferences get() = preferencesLazy

    /**
     * Saves the flag, then enables or disables the days field. The row is drawn at full opacity
     * (1.0) when enabled and half opacity (0.5) when disabled.
     */
    fun updateDaysLimitState(enabled:Boolean) {
        preferences.putBoolean("PREF_DAYS_LIMIT_ENABLED", enabled)
        binding!!.etDaysLimit.isEnabled=enabled
        if(enabled){
            binding!!.daysLimitRow.alpha = 1.0F
        }else{
            binding!!.daysLimitRow.alpha = 0.5F
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        database = NotificationDatabaseHelper(this)
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager

        // Below Android P, or without a secure lock screen, the row is hidden. Without the
        // permission it stays visible but both the row and its switch are disabled.
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.P || !keyguardManager.isKeyguardSecure) {
            binding!!.biometricRow.visibility = View.GONE
        } else {
            val hasPermission = z.a_2.a(this)
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                binding!!.biometricRow.isEnabled = false
                binding!!.swBiometric.isEnabled = false
            } else {
                getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            }
        }

        // The same key and default that MainActivity reads to pick the night mode.
        darkModeStatus = preferences.getInt(
            0,
            "darkModeStatus"
        )
        binding!!.swBiometric.isChecked = preferences.getBoolean("pref_biometric", false)
        binding!!.swSmartFilter.isChecked = preferences.getBoolean("pref_smart_filter", false)
        // Ongoing and system-exclusion default to on, while biometric and smart filter default to
        // off.
        binding!!.swOngoingNotification.isChecked = preferences.getBoolean("pref_ongoing_notification", true)
        binding!!.swExcludeSystemNotification.isChecked = preferences.getBoolean("pref_exclude_system_notification", true)

        binding!!.swShowImage.isChecked= preferences.getBoolean("PREF_SHOW_IMAGE", true)

        binding!!.biometricRow.setOnClickListener(BiometricRowClickListener(this) )
        binding!!.smartFilterRow.setOnClickListener(SmartFilterRowClickListener(this) )
        binding!!.ongoingNotificationRow.setOnClickListener(OngoingNotificationRowClickListener(this) )
        binding!!.excludeSystemRow.setOnClickListener(ExcludeSystemRowClickListener(this) )
        binding!!.showImageRow.setOnClickListener(ShowImageRowClickListener(this) )
        binding!!.darkModeRow.setOnClickListener(DarkModeRowClickListener(this) )
        binding!!.shareRow.setOnClickListener(ShareClickListener(1, this) )
        binding!!.rateRow.setOnClickListener(RateRowClickListener(this) )
        binding!!.privacyRow.setOnClickListener(PrivacyRowClickListener(this) )

        // The same icon_type index, defaulting to 0, picks both the image and the name, so the two
        // arrays must line up.
        binding!!.iconImage.setImageResource(IconTypes.iconsArray[getSharedPreferences("prefs", MODE_PRIVATE).getInt("icon_type", 0)])
        binding!!.iconName.text= IconTypes.nameArray[getSharedPreferences(
            "prefs",
            MODE_PRIVATE
        ).getInt("icon_type", 0)]

        binding!!.iconRow.setOnClickListener(IconRowClickListener(this) )
        // formatter is set in MyApplication.onCreate, which runs before any activity, so the !!
        // holds once the app has started normally.
        binding!!.dateFormatExample.text=DateFormats.formatter!!.format(Date())
        binding!!.dateFormatRow.setOnClickListener(DateFormatRowClickListener(this) )

        // getInt takes the default first: 1000 for the notification limit and 3 for the days limit
        // when nothing is stored.
        binding!!.etNotificationLimit.setText( preferences.getInt(1000, "PREF_NOTIFICATION_LIMIT").toString())
        binding!!.etDaysLimit.setText( preferences.getInt(3, "PREF_DAYS_LIMIT_COUNT").toString())

        binding!!.swDaysLimit.isChecked=preferences.getBoolean("PREF_DAYS_LIMIT_ENABLED", false)
        // Applies the stored state to the field and the row. It also writes the same value back.
        updateDaysLimitState(  binding!!.swDaysLimit.isChecked )
        // The listener is attached after isChecked is set, so loading the stored value does not
        // fire it.
        binding!!.swDaysLimit.setOnCheckedChangeListener(DaysLimitCheckedListener(this)   )
        binding!!.clearHistoryRow.setOnClickListener(ClearHistoryRowClickListener(this)  )
        // Both watchers are added after setText, so filling the fields with stored values does not
        // trigger them.
        binding!!.etNotificationLimit.addTextChangedListener(NotificationLimitWatcher(this)   )
        binding!!.etDaysLimit.addTextChangedListener(DaysLimitWatcher(this)   )



    }



    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
    companion object {
        const val UNUSED_FLAG = 0
        @RequiresApi(api = Build.VERSION_CODES.P)
        @JvmStatic
        fun startFingerprintAuth(activity: SettingActivity) {
            // The runtime check matches the annotation, so a call below Android P returns without
            // showing anything.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
                val bp = BiometricPrompt.Builder(activity)
                    .setTitle(activity.getString(R.string.app_name))
                    .setSubtitle("Authentication is required")
                    .setDescription("Fingerprint Authentication")
                    .setNegativeButton("Cancel", activity.mainExecutor) { _, _ -> }
                    .build()
                activity.cancellationSignal = CancellationSignal()
                activity.cancellationSignal!!.setOnCancelListener(SettingAuthCancelListener())

                bp.authenticate(
                    activity.cancellationSignal!!,
                    activity.mainExecutor,
                    SettingAuthCallback(activity)
                )
            }
        }
    }
}
