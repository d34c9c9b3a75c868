package app.ui.listeners

import android.app.AlertDialog
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.view.View
import androidx.recyclerview.widget.n0_2
import androidx.work.p_2
import com.mirerio.youtubestats.R
import com.mirerio.youtubestats.activities.BlockNotificationActivity
import com.mirerio.youtubestats.activities.SettingActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.biometric.BiometricHelper
import app.callbacks.SettingCallback
import app.dialogs.ConfirmDialog
import app.fragments.CustomFragment
import app.notification.DateFormats

class SettingClickListener(val activity: SettingActivity, val action: Int) :
    View.OnClickListener {


    override fun onClick(view: View?) {
        // Actions 0 to 10 are handled by index. Any other value opens the date format picker.
        when (action) {

            0 -> {
                // Ask for biometric authentication before opening the blocked notifications screen
                if (Build.VERSION.SDK_INT >= 28) {
                    BiometricHelper.prepare()
                    val prompt = BiometricHelper.withNegativeButton(
                        BiometricHelper.withPromptOptions(
                            BiometricHelper.withPromptDetails(
                                BiometricHelper.newBuilder(activity)
                                    .setTitle(activity.getString(R.string.app_name))
                            )
                        ),
                        activity.mainExecutor,
                        { _, _ -> }
                    ).build()
                    // The signal is assigned to the activity before authenticate, which reads it
                    // back from there.
                    val cancellationSignal = CancellationSignal()
                    activity.cancelSignal = cancellationSignal.apply {
                        setOnCancelListener { }
                    }
                    prompt.authenticate(
                        activity.cancelSignal!!,
                        activity.mainExecutor,
                        object : BiometricPrompt.AuthenticationCallback() {

                            // Errors and help messages only reach the base class. The blocked
                            // notifications screen opens only on success.
                            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                                super.onAuthenticationError(errorCode, errString)
                            }

                            override fun onAuthenticationHelp(
                                helpCode: Int,
                                helpString: CharSequence,
                            ) {
                                super.onAuthenticationHelp(helpCode, helpString)
                            }

                            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                super.onAuthenticationSucceeded(result)
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        BlockNotificationActivity::class.java
                                    )
                                )
                            }
                        })
                    return
                }

            }

            1 -> {
                // Opens the same screen as action 0, without any authentication.
                activity.startActivity(Intent(activity, BlockNotificationActivity::class.java))
            }

            2 -> {
                val fragment = CustomFragment()
                fragment.callback = SettingCallback(activity, 2)
                fragment.value = activity.currentValue
                fragment.show(activity.supportFragmentManager, "MyCustomFragment")
            }

            3 -> {
                val title = activity.getString(R.string.areyou)
                val message = activity.getString(R.string.clearall)
                val confirmDialog = ConfirmDialog(title, message)
                confirmDialog.listener = n0_2(activity, 2)
                confirmDialog.show(activity.supportFragmentManager, "")
            }

            4 -> {
                activity.easyHelper.perform()
            }

            5 -> {
                // The switch is flipped first, so the stored preference always matches the state
                // now shown.
                activity.binding!!.smartFilterSwitch.isChecked = !activity.binding!!.smartFilterSwitch.isChecked
                activity.getSettingsStore().putBoolean(
                    "pref_smart_filter",
                    activity.binding!!.smartFilterSwitch.isChecked
                )
            }


            6 -> {
                // Same order as the smart filter switch: flip, then store the shown state.
                activity.binding!!.ongoingNotificationSwitch.isChecked = !activity.binding!!.ongoingNotificationSwitch.isChecked
                activity.getSettingsStore().putBoolean(
                    "pref_ongoing_notification",
                    activity.binding!!.ongoingNotificationSwitch.isChecked
                )
            }

            7 -> {
                // Same order: flip the switch, then store the shown state.
                activity.binding!!.excludeSystemSwitch.isChecked = !activity.binding!!.excludeSystemSwitch.isChecked
                activity.getSettingsStore().putBoolean(
                    "pref_exclude_system_notification",
                    activity.binding!!.excludeSystemSwitch.isChecked
                )
            }


            8 -> {
                activity.binding!!.showImageSwitch.isChecked = !activity.binding!!.showImageSwitch.isChecked
                activity.getSettingsStore().putBoolean(
                    "PREF_SHOW_IMAGE",
                    activity.binding!!.showImageSwitch.isChecked
                )
                // Sent after the preference is written, so anything acting on this intent sees the
                // new value.
                p_2.l(activity, Intent("ACTION_UPDATE_ADAPTER"))
            }


            9 -> {
                val appPackageName = "com.example.app"
                try {
                    // A market: link needs a store app. Without one, ActivityNotFoundException is
                    // thrown and the web page is opened instead.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: android.content.ActivityNotFoundException) {
                    // This fallback has no catch of its own.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$appPackageName"
                            )
                        )
                    )
                }
            }
            10 -> {
                activity.binding!!.blockScreenSwitch.isChecked = !activity.binding!!.blockScreenSwitch.isChecked
            }
            else -> {
                //set date format
                val dateFormats = DateFormats.DATE_PATTERNS
                val dialog = DateDialog(activity, DateTextUpdater(activity, 0), 1)

                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Select Date Format")
                val formattedDates = mutableListOf<String>()
                val now = Date()
                for (datepattern in dateFormats) {
                    // Locale.ENGLISH keeps month and day names in the previews independent of the
                    // device language.
                    formattedDates.add(SimpleDateFormat(datepattern, Locale.ENGLISH).format(now))
                }

                // The previews and the patterns share indexes, so a chosen position maps straight
                // back into DATE_PATTERNS. If the current pattern is not in the list, indexOf
                // gives -1 and no item starts checked.
                val selectedPosition = dateFormats.indexOf(DateFormats.dateFormat.toPattern())
                builder.setSingleChoiceItems(
                    formattedDates.toTypedArray(),
                    selectedPosition,
                    dialog
                )
                builder.show()
                return
            }


        }
    }
}
