/*
 * Handles clicks on the settings screen, and the action code fixed at construction chooses what
 * each click does. Most actions flip a switch in the activity's binding and write its new state to
 * the settings store under a preference key. Other actions open a screen, a dialog, the store
 * listing or a date-format picker. Action 0 flips the biometric switch only after a successful
 * BiometricPrompt, and it keeps its cancellation signal on the activity.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mirerio.youtubestats.R
import com.mirerio.youtubestats.activities.BlockNotificationActivity
import com.mirerio.youtubestats.activities.SettingActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.core.MultiFunction
import app.dialogs.ActionHandler
import app.dialogs.ConfirmationDialog
import app.fragments.ThemeDialogFragment
import app.notification.DateFormats

/**
 * Each clickable setting gets its own instance, and the switch actions dereference
 * activity.binding with !!, so a click before the binding is set throws.
 */
class SettingClickListener(val activity: SettingActivity, val action: Int) :
    View.OnClickListener {


    override fun onClick(view: View?) {
        // Codes 0 to 10 have their own branches, and every other value, negative ones included,
        // opens the date-format picker.
        when (action) {

            0 -> {
                // Ask for biometric authentication before toggling the biometric lock
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val prompt = BiometricPrompt.Builder(activity)
                        .setTitle(activity.getString(R.string.app_name))
                        .setSubtitle("Authentication is required")
                        .setDescription("Fingerprint Authentication")
                        .setNegativeButton("Cancel", activity.mainExecutor) { _, _ -> }
                        .build()
                    // Every click makes a new signal and stores it on the activity, replacing any
                    // earlier one, and its cancel listener is empty.
                    val cancellationSignal = CancellationSignal()
                    activity.cancelSignal = cancellationSignal.apply {
                        setOnCancelListener { }
                    }
                    // Callbacks run on the activity's main executor, so the switch update on
                    // success happens on the main thread.
                    prompt.authenticate(
                        activity.cancelSignal!!,
                        activity.mainExecutor,
                        object : BiometricPrompt.AuthenticationCallback() {

                            // Errors and help messages only reach the base class. The biometric
                            // switch flips and is saved only on success.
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
                                // The saved value is read back from the switch after the flip, so
                                // it is the opposite of what was shown before authentication.
                                activity.binding!!.biometricSwitch.isChecked = !activity.binding!!.biometricSwitch.isChecked
                                activity.settingsStore.putBoolean("pref_biometric", activity.binding!!.biometricSwitch.isChecked)
                            }
                        })
                    return
                }

            }

            1 -> {
                // Opens the blocked notifications screen, without any authentication.
                activity.startActivity(Intent(activity, BlockNotificationActivity::class.java))
            }

            2 -> {
                val fragment = ThemeDialogFragment()
                fragment.callback = MultiFunction(activity, 2)
                // The dialog gets the current dark mode status as its checked theme, along with a
                // MultiFunction callback built with code 2.
                fragment.checkedTheme = activity.darkModeStatus
                fragment.show(activity.supportFragmentManager, "MyCustomFragment")
            }

            3 -> {
                val title = activity.getString(R.string.areyou)
                val message = activity.getString(R.string.clearall)
                val confirmDialog = ConfirmationDialog(title, message)
                // What happens on confirm is left to this ActionHandler, which is built with the
                // activity and code 2.
                confirmDialog.onConfirm = ActionHandler(activity, 2)
                confirmDialog.show(activity.supportFragmentManager, "")
            }

            4 -> {
                activity.onBackPressed()
            }

            5 -> {
                // The switch is flipped first and then saved, so the preference always stores the
                // state after the flip: an unchecked switch becomes checked and true is written.
                // Cases 6 and 7 follow the same pattern with their own keys.
                activity.binding!!.smartFilterSwitch.isChecked = !activity.binding!!.smartFilterSwitch.isChecked
                activity.settingsStore.putBoolean(
                    "pref_smart_filter",
                    activity.binding!!.smartFilterSwitch.isChecked
                )
            }


            6 -> {
                activity.binding!!.ongoingSwitch.isChecked = !activity.binding!!.ongoingSwitch.isChecked
                activity.settingsStore.putBoolean(
                    "pref_ongoing_notification",
                    activity.binding!!.ongoingSwitch.isChecked
                )
            }

            7 -> {
                activity.binding!!.excludeSystemSwitch.isChecked = !activity.binding!!.excludeSystemSwitch.isChecked
                activity.settingsStore.putBoolean(
                    "pref_exclude_system_notification",
                    activity.binding!!.excludeSystemSwitch.isChecked
                )
            }


            8 -> {
                activity.binding!!.showImageSwitch.isChecked = !activity.binding!!.showImageSwitch.isChecked
                activity.settingsStore.putBoolean(
                    "PREF_SHOW_IMAGE",
                    activity.binding!!.showImageSwitch.isChecked
                )
                // The broadcast goes out after the new value is written, so a local receiver for
                // this action that reads the preference gets the updated setting.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("ACTION_UPDATE_ADAPTER"))
            }


            9 -> {
                val appPackageName = activity.packageName
                // The market URI needs an app that handles it. When none does,
                // ActivityNotFoundException switches to the web listing for the same package. A
                // failure in that fallback start is not caught.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: android.content.ActivityNotFoundException) {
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
                // Unlike the other switches, this one is only flipped on screen, and nothing is
                // saved or broadcast here.
                activity.binding!!.daysLimitSwitch.isChecked = !activity.binding!!.daysLimitSwitch.isChecked
            }
            else -> {
                //set date format
                val dateFormats = DateFormats.DATE_PATTERNS
                val dialog = SettingsDialogClickListener(activity, DateTextUpdater(activity, 0), 1)

                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Select Date Format")
                val formattedDates = mutableListOf<String>()
                val now = Date()
                // Each pattern formats the same current moment with the English locale, so row i
                // of the list shows a sample of pattern i.
                for (datepattern in dateFormats) {
                    formattedDates.add(SimpleDateFormat(datepattern, Locale.ENGLISH).format(now))
                }

                // indexOf gives -1 when the current format's pattern is not in the list, and then
                // no row starts checked.
                val selectedPosition = dateFormats.indexOf(DateFormats.DATE_FORMAT.toPattern())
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
