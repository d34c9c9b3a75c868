/*
 * Builds the settings screen. onCreate sets up the layout, then hides or disables the biometric
 * option depending on Android version, lock-screen security and permission. Next it loads each
 * saved preference from the lazily created PreferenceStore into its switch or text field. Each
 * row's taps go to a SettingClickListener created with this activity and an index from 0 to 11,
 * and the two limit fields go to a LimitTextWatcher with index 0 or 1. binding is assigned in
 * onCreate and cleared in onDestroy, so every binding!! access, including updateDaysLimitState,
 * must happen between those two calls.
 */
package com.mirerio.youtubestats.activities

import android.Manifest
import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.mirerio.youtubestats.R

import app.notification.NotificationDatabase
import app.notification.DateFormats
import app.notification.PreferenceStore

import androidx.appcompat.app.AppCompatActivity

import java.util.Date

import app.ui.listeners.SettingClickListener
import app.ui.listeners.LimitTextWatcher

import app.binding.SettingsBinding

class SettingActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }
    
    /**
     * The store is built on first access through settingsStore. The first access is in onCreate,
     * after super.onCreate has run.
     */
    val preferencesLazy = lazy {
        PreferenceStore(this)
    }
    
    @JvmField var dbHelper: NotificationDatabase? = null
    @JvmField var binding: SettingsBinding? = null
    /**
     * The initial 2 is replaced in onCreate by the stored value, or by 0 if nothing has been
     * saved.
     */
    var darkModeStatus = 2
    
    var cancelSignal: CancellationSignal? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        
        dbHelper = NotificationDatabase(this)
        
        // Check Device Security
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // Below Android 9 (P) the biometric row is removed from the layout entirely, not just
        // disabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            binding!!.biometricContainer.visibility = View.GONE
        } else {
            // Check if device has lock screen lock
            if (!keyguardManager.isKeyguardSecure) {
                // Can't use Biometric because no Lock screen lock
                binding!!.biometricContainer.visibility = View.GONE
                
            } else {
                val permissionCheck = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.USE_BIOMETRIC
                )
                // When permission is denied the row stays visible but cannot be used; only the
                // final branch leaves it fully active.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // You do not have permission to use Biometric
                    binding!!.biometricContainer.isEnabled = false
                    binding!!.biometricSwitch.isEnabled = false
                    
                } else {
                    // The fingerprint feature is queried but its result is not used
                    packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                }
            }
        }
        
        darkModeStatus = settingsStore.getInt("darkModeStatus", 0)
        
        val isUsingBiometric = settingsStore.getBoolean("pref_biometric", false)
        binding!!.biometricSwitch.isChecked = isUsingBiometric

        val isSmartFilterEnabled =
            settingsStore.getBoolean("pref_smart_filter", false)
        binding!!.smartFilterSwitch.isChecked = isSmartFilterEnabled

        val isOngoingEnabled =
            settingsStore.getBoolean("pref_ongoing_notification", true)
        binding!!.ongoingSwitch.isChecked = isOngoingEnabled

        val excludeSystem =
            settingsStore.getBoolean("pref_exclude_system_notification", true)
        binding!!.excludeSystemSwitch.isChecked = excludeSystem

        val showImage =
            settingsStore.getBoolean("PREF_SHOW_IMAGE", true)
        binding!!.showImageSwitch.isChecked = showImage

        // The index tells SettingClickListener which row was tapped. Indexes 10 and 11 are
        // assigned further down, to the days-limit switch row and the date-format row.
        binding!!.biometricContainer.setOnClickListener(SettingClickListener(this, 0))
        binding!!.blockNotificationContainer.setOnClickListener(SettingClickListener(this, 1))
        binding!!.themeContainer.setOnClickListener(SettingClickListener(this, 2))
        binding!!.removeAllContainer.setOnClickListener(SettingClickListener(this, 3))
        binding!!.backButton.setOnClickListener(SettingClickListener(this, 4))
        binding!!.smartFilterContainer.setOnClickListener(SettingClickListener(this, 5))
        binding!!.ongoingContainer.setOnClickListener(SettingClickListener(this, 6))
        binding!!.excludeSystemContainer.setOnClickListener(SettingClickListener(this, 7))
        binding!!.showImageContainer.setOnClickListener(SettingClickListener(this, 8))
        binding!!.appIconContainer.setOnClickListener(SettingClickListener(this, 9))
        
        // The current time, formatted with DATE_FORMAT, is shown as a sample of the chosen format.
        val currentTime = DateFormats.DATE_FORMAT.format(Date())
        binding!!.dateFormatText.text = currentTime
        binding!!.dateFormatContainer.setOnClickListener(SettingClickListener(this, 11))

        // Limits are stored as Int and shown as text. The defaults are 1000 notifications and 3
        // days.
        val maxStored = settingsStore.getInt("PREF_NOTIFICATION_LIMIT", 1000).toString()
        binding!!.notificationLimitInput.setText(maxStored)

        val daysLimit = settingsStore.getInt("PREF_DAYS_LIMIT_COUNT", 3).toString()
        binding!!.daysLimitInput.setText(daysLimit)

        val isDaysLimitEnabled = settingsStore.getBoolean("PREF_DAYS_LIMIT_ENABLED", false)
        binding!!.daysLimitSwitch.isChecked = isDaysLimitEnabled
        // Applies the restored switch state to the input and its dimming. It also writes the same
        // value back to the store.
        updateDaysLimitState(binding!!.daysLimitSwitch.isChecked)
        
        // The listener is attached after the saved state is restored, so restoring that state does
        // not trigger it.
        binding!!.daysLimitSwitch.setOnCheckedChangeListener { _, isChecked ->
             updateDaysLimitState(isChecked)
        }
        binding!!.daysLimitSwitchContainer.setOnClickListener(SettingClickListener(this, 10))

        // The watchers are added after setText has filled in the saved limits, so loading the
        // screen does not report those values as edits.
        binding!!.notificationLimitInput.addTextChangedListener(LimitTextWatcher(this, 0))
        binding!!.daysLimitInput.addTextChangedListener(LimitTextWatcher(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any call that reaches binding!!, such as updateDaysLimitState, would throw.
        binding = null
    }

    val settingsStore: PreferenceStore get() = preferencesLazy.value

    /**
     * The flag is saved before the view changes. When disabled, the input rejects edits and its
     * container is drawn at half opacity (0.5) instead of 1.0.
     */
    fun updateDaysLimitState(enabled: Boolean) {
        settingsStore.putBoolean("PREF_DAYS_LIMIT_ENABLED", enabled)
        binding!!.daysLimitInput.isEnabled = enabled
        binding!!.daysLimitContainer.alpha = if (enabled) 1.0f else 0.5f
    }
}
