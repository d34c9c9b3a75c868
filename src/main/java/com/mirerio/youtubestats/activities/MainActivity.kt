/*
 * Runs the app's main screen: it applies the stored night mode, shows the layout either at once or
 * behind a biometric prompt, and fills a two-tab pager of notification lists from a notification
 * database. In parallel it runs the ad consent flow and loads an adaptive banner. That banner is
 * gated by two atomic flags: the SDK is started once, and the banner loads only after the
 * container has been laid out. onCreate also counts launches in AppSettings to decide when to show
 * a rating dialog, and starts an in-app review request. Receivers registered in setUpLayout are
 * unregistered in onDestroy.
 */
package com.mirerio.youtubestats.activities

import adapters.TabsPagerAdapter
import android.Manifest
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.MainBindingBase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.mirerio.youtubestats.R
import app.ui.listeners.AdsLayoutListener
import app.ui.listeners.ConsentAndMenuListener
import app.ui.listeners.ConsentManager
import app.ui.listeners.DataChangedReceiver
import app.ui.listeners.DeferredAction
import app.ui.listeners.DialogActionListener
import app.ui.listeners.DialogClickListener
import app.ui.listeners.InitCompleteListener
import app.ui.listeners.MainAuthCallback
import app.ui.listeners.MainCancelListener
import app.ui.listeners.NavClickListener
import app.ui.listeners.NoOpPageChangeListener
import app.ui.listeners.SettingsDialogClickListener
import app.dialogs.ActionHandler
import app.dialogs.ConfirmationDialog
import common.UpdateNotificationReceiver
import dialogs.InAppReview
import app.fragments.NotificationsFragment
import settings.AppSettings
import app.notification.AppRegistry
import app.notification.NotificationDatabase
import app.notification.PreferenceStore
import app.notification.RateClickListener
import app.notification.RatingChangeListener
import app.notification.ReviewCompleteListener
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    lateinit var binding
            : MainBindingBase

    /**
     * Two instances of the same fragment type; setUpLayout gives the first the
     * recent-notifications cursor and the second the full one.
     */
    @JvmField val todayFragment = NotificationsFragment()
    @JvmField val allFragment = NotificationsFragment()


    /**
     * Created on first use, which is the night-mode read after super.onCreate in onCreate.
     */
    val preferences: PreferenceStore by lazy {
        PreferenceStore(this)
    }

    /**
     * Bound to the main looper so the delayed banner reload runs on the UI thread; onPause clears
     * every pending message on it.
     */
    val handler = Handler(Looper.getMainLooper())

    @JvmField val logTag = "MainActivity"

    // Use an atomic boolean to initialize the Google Mobile Ads SDK and load ads once.
    private val isMobileAdsInitializeCalled =
        AtomicBoolean(false)

    // Set once the ad container has been laid out.
    @JvmField val initialLayoutComplete =
        AtomicBoolean(false)

    // Menu item listener to handle clicks.
    private val menuItemListener = ConsentAndMenuListener(this)

    @JvmField val permissionRequestCode = 1002

    /**
     * onBackPressed finishes the activity only while this is true and resets it first, so a later
     * back press asks for confirmation again.
     */
    @JvmField var exitConfirmed = false

    // An AdMob Banner View.
    lateinit var adView: AdView

    // Main entry point for Google Mobile Ads UMP consent management.
    lateinit var googleMobileAdsConsentManager: ConsentManager

    /**
     * Non-null only after setUpLayout has registered it, which lets onDestroy skip the unregister
     * otherwise.
     */
    private var notifyReceiver: DataChangedReceiver? = null

    private lateinit var updateNotificationBroadcastReceiver: BroadcastReceiver

    /**
     * Back handling runs in three stages: an already confirmed exit finishes, an open side drawer
     * is closed, and otherwise a confirmation dialog is shown.
     */
    override fun onBackPressed() {

        if (exitConfirmed) {
            //Close main activity
            exitConfirmed = false
            super.onBackPressed()
            return
        }

        if (binding.drawerLayout.isDrawerOpen(binding.sideMenuLayout)) {
            binding.drawerLayout.closeDrawer(binding.sideMenuLayout)
        } else {
            // The dialog's confirm action is an ActionHandler with code 1, attached after show has
            // been called.
            ConfirmationDialog(
                getString(R.string.areyou),
                "Close the application."
            ).apply {
                show(supportFragmentManager, "")
                onConfirm = ActionHandler(this@MainActivity, 1)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {


        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()

        // A missing key counts as a first run. The introduction activity is started on top while
        // this activity goes on creating underneath it.
        val isFirstRun = PreferenceStore(this).getBoolean(
            "PREF_IS_FIRST_TIME1",
            true
        )

        if (isFirstRun) {
            val intent = Intent(this, IntroductionActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        super.onCreate(savedInstanceState)
        // Stored values map 0 to follow-system, 1 to light and 2 to dark; any other value leaves
        // the current mode unchanged. An unset value falls back to DEFAULT_STATE, which is
        // follow-system.
        val darkModeStatus = preferences.getInt("darkModeStatus", DEFAULT_STATE)
        when (darkModeStatus) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        // The layout is inflated but not attached; setContentView happens only in setUpLayout, so
        // nothing is shown until that runs.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)

        val keyguardManager =
            getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        // biometrics feature
        val canShowBiometricsPrompt = if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            keyguardManager.isKeyguardSecure &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.USE_BIOMETRIC
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            true
        } else {
            false
        }

        // The user's opt-in defaults to off, so without the preference the layout is set up
        // directly.
        val usePreferenceBiometrics = preferences
            .getBoolean("pref_biometric", false)
        if (canShowBiometricsPrompt &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            usePreferenceBiometrics
        ) {
            val cancellationSignal = CancellationSignal()
            // MainCancelListener is notified if the authentication is cancelled through this
            // signal.
            cancellationSignal.setOnCancelListener(MainCancelListener(this))
            val biometricPrompt = BiometricPrompt.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setSubtitle("Authentication is required")
                .setDescription("Fingerprint Authentication")
                .setNegativeButton("Cancel", mainExecutor, DialogClickListener(0))
                .build()

            val authenticationCallback =
                MainAuthCallback(this)

            biometricPrompt.authenticate(
                cancellationSignal,
                mainExecutor,
                authenticationCallback
            )
        } else {
            setUpLayout()
        }

        // The same listener class handles both the success and the failure callback of the consent
        // info update.
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val consentParams =
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build()

        consentInformation.requestConsentInfoUpdate(
            this,
            consentParams,
            ConsentAndMenuListener(this),
            ConsentAndMenuListener(this)
        )

        // The banner view exists and sits in its container from the start; loadBannerAd later
        // supplies its unit id and size.
        adView = AdView(this)
        binding.adViewContainer.addView(adView)


        // Log the Mobile Ads SDK version.
        Log.d(logTag, "Google Mobile Ads SDK Version: ${MobileAds.getVersion()}")


        // A shared consent manager built on the application context, so it does not hold onto this
        // activity.
        googleMobileAdsConsentManager = ConsentManager.getInstance(applicationContext)

        googleMobileAdsConsentManager.requestConsent(this, ConsentAndMenuListener(this))

        // Initialize the Google Mobile Ads SDK if consent has previously been obtained.
        if (googleMobileAdsConsentManager.canRequestAds())
            initializeMobileAds()

        // initializeMobileAds reads initialLayoutComplete to decide whether the banner can be
        // loaded right away.
        val vto = binding.adViewContainer.viewTreeObserver
        vto.addOnGlobalLayoutListener(AdsLayoutListener(this, 2))

        val store = AppSettings(this)
        val ratingListener = RatingChangeListener(store)
        // The rating dialog is shown only while SaveState is 0 and SaveValue is a multiple of 3.
        // SaveValue defaults to 3 and grows by one on each onCreate, so it is checked as 3, 4, 5,
        // 6 and so on. The dialog therefore appears on the first launch and every third one after
        // it.
        var flag = false
        if (AppSettings.preferences.getInt(
                "SaveState",
                Integer.parseInt("0")
            ) == 0
        ) {
            if (AppSettings.preferences.getInt(
                    "SaveValue",
                    Integer.parseInt("3")
                ) % 3 == 0
            ) {
                flag = true
            }
        }
        if (flag) {
            // A transparent window background lets the dialog layout's own shape show through.
            val builder = androidx.appcompat.app.AlertDialog.Builder(
                this
            )
            val inflater = layoutInflater
            val dialogLayout: View = inflater.inflate(R.layout.dialog_rat, null)
            builder.setView(dialogLayout)

            val dialog = builder.create()
            dialog.window
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            val rate = dialogLayout.findViewById<View>(R.id.rate_star) as RatingBar
            rate.onRatingBarChangeListener = ratingListener
            // The "never" button tells the settings store to stop offering the dialog and then
            // closes it.
            dialogLayout.findViewById<View>(R.id.never).setOnClickListener {
                store.neverShowAgain()
                dialog.dismiss()
            }
            dialogLayout.findViewById<View>(R.id.maybe)
                .setOnClickListener(
                    RateClickListener(
                        store,
                        this, dialog
                    )
                )
        }
        // The counter is read before it is incremented and is bumped on every onCreate, whether or
        // not the dialog was shown. commit writes synchronously.
        val editor: SharedPreferences.Editor = AppSettings.preferences.edit()
        editor.putInt(
            "SaveValue",
            AppSettings.preferences.getInt(
                "SaveValue",
                Integer.parseInt("3")
            ) + 1
        )
        editor.commit()
        // The review helper is linked to both the settings store and the review manager. Its
        // review flow is requested on every onCreate, and ReviewCompleteListener receives the
        // result.
        val review = InAppReview()
        store.inAppReview = review
        review.settings = AppSettings(this)
        val reviewManager = ReviewManagerFactory.create(this)
        review.reviewManager = reviewManager
        reviewManager.requestReviewFlow().addOnCompleteListener(
            ReviewCompleteListener(review, 1)::onComplete
        )


    }


    /**
     * Clean up the Banner Ad.
     */
    override fun onDestroy() {
        // Receivers and the banner are released here, so the activity is not leaked through the
        // broadcast manager.
        super.onDestroy()
        // setUpLayout runs on the biometric path only after a successful authentication, so the
        // receivers may never have been registered. Each one is unregistered only if present.
        if (::updateNotificationBroadcastReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateNotificationBroadcastReceiver)
        }
        notifyReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        }
        adView.destroy()
    }

    /**
     * Called when returning to the activity from the background.
     */
    override fun onResume() {
        super.onResume()
        // The request is built now but sent only 30 seconds later, and only if loadBannerAd has
        // already set a unit id. onPause cancels a reload that is still pending.
        var adRequest = AdRequest.Builder().build()
        // Reload the banner after a delay, once loadBannerAd has given it its unit and size.
        handler.postDelayed({
            if (!adView.adUnitId.isNullOrEmpty()) adView.loadAd(adRequest)
        }, 30000L)

        adView.resume()
    }

    /**
     * Called when leaving the activity.
     */
    override fun onPause() {
        super.onPause()
        adView.pause()
        // A null token removes every callback and message queued on the handler, including the
        // delayed ad reload.
        handler.removeCallbacksAndMessages(null)

    }


    /**
     * Starts the process to initialize the Google Mobile Ads SDK and load the
     * ad.
     */
    public fun initializeMobileAds() {

        // Set an atomic boolean to ensure that this method can only be called once
        // regardless of how many times it is invoked.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, InitCompleteListener(2))

        // Load the banner once the initial layout is complete.
        if (initialLayoutComplete.get()) {
            loadBannerAd()
        }

    }


    /**
     * Loads an adaptive banner ad sized to the container width.
     */

    fun loadBannerAd() {
        var isAdLoaded = false

        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")

        @Suppress("DEPRECATION")
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adViewContainerWidth =
            binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adViewContainerWidth == 0f) {
            adViewContainerWidth = outMetrics.widthPixels.toFloat()
        }

        // The adaptive size needs a width in dp, which is pixels divided by density. For example,
        // 1080 px at density 2.625 gives 411 dp.
        val adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, (adViewContainerWidth / density).toInt()
            )

        adView.adSize = adSize

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
        // The listener is attached right after loadAd on the UI thread, before a load result can
        // be delivered back on it.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                isAdLoaded = true
            }
        }
    }

    fun setUpLayout() {
        // Attaching the root here is what makes the findViewById calls below succeed.
        setContentView(binding.root)

        // When notification listener access is not granted, two dialogs are stacked. This one's
        // positive button goes to DialogActionListener. The next one's positive button opens the
        // notification listener settings screen.
        if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Notification Permissions")
            builder.setMessage("Background work permit needs to be checked.")
            builder.setPositiveButton(R.string.yes, DialogActionListener(this, 0))
            builder.setNegativeButton(R.string.no, DialogClickListener(1))
            builder.create().show()
        }
        if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.notification_listener_service)
            builder.setMessage(R.string.notification_listener_service_explanation)
            builder.setPositiveButton(
                R.string.yes,
                SettingsDialogClickListener(this, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", 0)
            )
            builder.setNegativeButton(R.string.no, DialogClickListener(2))
            builder.create().show()
        }
        val vp = findViewById<ViewPager>(R.id.vp_pages)
        val tb = findViewById<TabLayout>(R.id.tbl_pages)

        val fragmentManager =
            supportFragmentManager
        val fragments =
            arrayListOf<Fragment>(todayFragment, allFragment)
        val fragmentTitles = arrayListOf<String>(
            this.getString(R.string.today),
            this.getString(R.string.all)
        )

        // The adapter matches fragments to titles by position, so both lists must keep the same
        // length and order.
        vp.adapter = TabsPagerAdapter(
            fragmentManager,
            fragments,
            fragmentTitles
        )
        // The tab strip builds its tabs from the pager adapter's page titles and follows page
        // changes.
        tb.setupWithViewPager(vp)

        vp.addOnPageChangeListener(NoOpPageChangeListener())
        // The code passed to NavClickListener selects the action: 0 for the toolbar navigation, 1
        // for settings, 2 for sharing and 3 for help.
        binding.topAppBar.setNavigationOnClickListener(NavClickListener(this, 0))
        binding.shareLayout.setOnClickListener(NavClickListener(this, 2))
        binding.settingsLayout.setOnClickListener(NavClickListener(this, 1))
        binding.helpLayout.setOnClickListener(NavClickListener(this, 3))
        binding.topAppBar.setOnMenuItemClickListener(menuItemListener)

        // A DeferredAction is registered with AppRegistry first. The database then becomes the
        // receiver for the block, and each fragment gets its cursor only if the query returned
        // one.
        NotificationDatabase(this).also {
            AppRegistry.register(DeferredAction(this, 0))
        }.run {
            getRecentNotifications()?.run {
                todayFragment.setCursor(this)
            }
            queryAllNotifications()?.run {
                allFragment.setCursor(this)
            }
            // This receiver hears local "notify" broadcasts and is kept in a field so onDestroy
            // can unregister it.
            DataChangedReceiver(this,
                this@MainActivity
            ).also { receiver ->
                notifyReceiver = receiver
                LocalBroadcastManager.getInstance(this@MainActivity).registerReceiver(receiver, IntentFilter("notify"))
            }
            // This receiver hears local ACTION_UPDATE_ADAPTER broadcasts and is stored for
            // onDestroy, which checks whether it was ever set.
            UpdateNotificationReceiver(this@MainActivity, 6).also { receiver ->
                updateNotificationBroadcastReceiver = receiver
                LocalBroadcastManager.getInstance(this@MainActivity).registerReceiver(receiver, IntentFilter("ACTION_UPDATE_ADAPTER"))
            }
        }

    }



    internal companion object {
        /**
         * Used as the fallback night-mode value; 0 means follow the system.
         */
        const val DEFAULT_STATE = 0
    }
}
