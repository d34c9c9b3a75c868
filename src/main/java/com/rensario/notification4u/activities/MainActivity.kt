/*
 * The main screen. onCreate sets up the ads SDK once under a lock, opens the introduction on first
 * run and applies the stored night mode. It then either shows a biometric prompt, whose
 * MainAuthCallback takes over, or calls setupViews directly. setupViews inflates the binding, asks
 * for battery-optimization exemption and checks notification-listener access. It also fills two
 * NotificationsFragment tabs with cursors from NotificationDatabaseHelper and hooks up the toolbar
 * buttons and two broadcast receivers. onBackPressed closes the drawer or asks for confirmation
 * before exiting.
 */
package com.rensario.notification4u.activities

import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager.widget.ViewPager
import c.c_2
import c.e_2
import com.google.android.material.tabs.TabLayout
import com.mirerio.youtubestats.R
import e4.AppInfoLoader
import e4.NotificationDatabaseHelper
import e4.PreferenceStore
import g1.t_2
import k2.b_2
import m2.hs1
import m2.mp
import m2.np
import m2.q9
import m2.ru1
import m2.u9
import x3.AppsLoadedListener
import x3.BannerAdListener
import x3.ClearAllClickListener
import x3.DelayedCheckRunnable
import x3.DismissDialogListener
import x3.MainAuthCallback
import x3.MainAuthCancelListener
import x3.MainAuthNegativeListener
import x3.NotificationReceiver
import x3.PageChangeListener
import x3.SearchClickListener
import x3.SettingsClickListener
import x3.ToolbarMenuListener
import x3.ToolbarNavigationListener
import x3.UpdateAdapterReceiver
import z3.ActivityMainBinding
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * This fragment shows the queryLast24 cursor in the first tab; the next one shows queryAll in
     * the second.
     */
    var last24Adapter = b4.NotificationsFragment()
    var allNotificationsAdapter = b4.NotificationsFragment()

    //Broadcast Receivers
    lateinit var notificationBroadcastReceiver: BroadcastReceiver
    lateinit var updateNotificationBroadcastReceiver: BroadcastReceiver

    /**
     * Created on first access, so the lookups in onCreate build it once.
     */
    val preferencesLazy by lazy { PreferenceStore(this) }

    /**
     * Set only by the confirm dialog's onConfirm and cleared on the next onBackPressed pass.
     */
    var exitConfirmed: Boolean = false
    var menuItemListener = ToolbarMenuListener(this)

    companion object {
        const val UNUSED_FLAG = 0
    }



    /**
     * Request code for the battery-optimization settings screen started in setupViews.
     */
    val batteryRequestCode = 1002
    override fun onCreate(savedInstanceState: Bundle?) {

        //admob ads
        val initializeAds =ru1.c()
        // The lock on initializeAds.a and the c_4/d checks let the block run only when neither
        // flag is set; c_4 is set straight away, so later calls skip it.
        synchronized(initializeAds.a){
                if(!initializeAds.c_4 && !initializeAds.d) {
                    initializeAds.c_4 = true

                    try {

                        // t_2.f is created on first need; compareAndSet on its flag starts the q9
                        // thread only on the first call that flips it from false to true.
                        if (t_2.f == null) {
                            t_2.f = t_2()
                        }
                        if ((t_2.f.e as AtomicBoolean).compareAndSet(false, true)) {
                            Thread(q9(this, null)).start()
                        }
                        initializeAds.b(this)

                        initializeAds.b.n5(u9())
                        initializeAds.b.r0()

                        initializeAds.b.C5(b_2(mp(1, initializeAds, this)), null)

                        m2.y_2.a(this)
                        // When both conditions hold, the unavailability message is logged and np
                        // is built with code 5.
                        if (!hs1.i.f.a(m2.y_2.y2) && !initializeAds.a().endsWith("0")) {
                            e_2.p("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                            np(5, initializeAds)
                        }
                    } catch (e: RemoteException) {
                        // A RemoteException is only logged; onCreate then goes on with the rest of
                        // its setup.
                        e_2.l("MobileAdsSettingManager initialization failed", e)
                    }
                }
            }
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            g0.a_2(this)
        } else g0.b_2(this)).a()

        // A missing flag counts as first run. The introduction starts on top, but this activity
        // still finishes its own onCreate.
        if (PreferenceStore(this).getBoolean("PREF_IS_FIRST_TIME", true)) {
            val intent = Intent(this, IntroductionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }


        super.onCreate(savedInstanceState)
        val darkModeStatus: Int = preferencesLazy.getInt(
            0,
            "darkModeStatus"
        )
        // Stored values 0, 1 and 2 map to follow-system, light and dark; any other value leaves
        // the night mode unchanged.
        when (darkModeStatus) {
            0 ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            1 ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // False below Android P, without a secure lock screen, or when the permission check does
        // not return PERMISSION_GRANTED; otherwise true.
        val isFingerAvailable = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P
            || !keyguardManager.isKeyguardSecure || z.a_2.a(this) != PackageManager.PERMISSION_GRANTED) {
            false
        } else {
            getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            true
        }
        val pref_biometric = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && preferencesLazy.getBoolean("pref_biometric", false)
        // Both the device check and the user's switch must hold, otherwise the views are built
        // straight away without a prompt.
        if (isFingerAvailable && pref_biometric) {
            val cancellationSignal = CancellationSignal()
            cancellationSignal.setOnCancelListener(MainAuthCancelListener(this))
            val bp = BiometricPrompt.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setSubtitle("Authentication is required")
                .setDescription("Fingerprint Authentication")
                .setNegativeButton("Cancel", mainExecutor, MainAuthNegativeListener()).build()
            // Until MainAuthCallback reacts, setupViews has not run, so binding and the receivers
            // stay uninitialized.
            bp.authenticate(cancellationSignal, mainExecutor, MainAuthCallback(this) )
        } else {
            setupViews()
        }

        //ads
        // While the prompt is shown, setupViews has not inflated the binding, so there is no banner yet.
        if (::binding.isInitialized) {
            val adRequest =p1.d_2(p1.d_2.a_2())
            getBinding().adView.a(adRequest)
            binding.adView.adListener=BannerAdListener()
        }

        val handler = Handler(Looper.getMainLooper())
        // Runs DelayedCheckRunnable once on the main thread after 40,000 ms (40 s), passing it the
        // same handler.
        handler.postDelayed(DelayedCheckRunnable(this, handler),1000*40L)
    }

    /**
     * Reading binding before setupViews has run throws UninitializedPropertyAccessException,
     * because it is a lateinit property.
     */
    fun getBinding(): ActivityMainBinding = binding

    fun setupViews() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This fires on every setupViews call and sends the system request for this package; the
        // result comes back under batteryRequestCode.
        val intent = Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:" +getPackageName())
        startActivityForResult(intent, batteryRequestCode)

        val packageName = packageName
        // The setting holds flattened component names separated by ':'; a null value means no
        // listener is enabled.
        val flat = Settings.Secure.getString(contentResolver,  "enabled_notification_listeners")
        val enabled = if(flat != null){
            val names: kotlin.collections.List<String> = flat.split(":")
            // Access counts as granted when any entry's package equals ours; entries that
            // unflattenFromString cannot parse give null and are skipped.
            val enabled = names.any{
                val componentName = ComponentName.unflattenFromString(it)
                componentName != null && (TextUtils.equals(packageName,componentName.packageName))
            }
            enabled
        }else{
            false
        }
        if (!enabled) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.notification_listener_service)
            builder.setMessage(R.string.notification_listener_service_explanation)
            // The Yes button opens the notification-listener settings screen; No only dismisses
            // the dialog.
            builder.setPositiveButton(R.string.yes) { _, _ ->
                val intent2 = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                startActivityForResult(intent2, UNUSED_FLAG)
            }
            builder.setNegativeButton(R.string.no, DismissDialogListener())
            builder.create().show()
        }

        //viewpager
        val viewPager: ViewPager = findViewById(R.id.vp_pages)
        val tabLayout: TabLayout = findViewById(R.id.tbl_pages)
        // The title order must match the fragment order: index 0 is "Last 24" and index 1 is "All
        // Notifications".
        val adapter = y3.PagesAdapter(
            supportFragmentManager, listOf(last24Adapter, allNotificationsAdapter ), listOf(
                "Last 24",
                "All Notifications"
            ) )
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(PageChangeListener())
        getBinding().toolbar.setNavigationOnClickListener(ToolbarNavigationListener(0, this))
        getBinding().settingsButton.setOnClickListener(SettingsClickListener(0, this ) )
        getBinding().clearAllButton.setOnClickListener(ClearAllClickListener(0, this ) )
        getBinding().searchButton.setOnClickListener(SearchClickListener(0, this) )
        getBinding().toolbar.setOnMenuItemClickListener(menuItemListener)


        // One helper instance feeds both cursors and NotificationReceiver.
        val notificationDatabase = NotificationDatabaseHelper( this)
        AppInfoLoader.addListener( AppsLoadedListener( this  ) )
        //last notifications
        val cursor = notificationDatabase.queryLast24()
        // When a query returns null, that tab's fragment is given no cursor.
        if (cursor != null) last24Adapter.setCursor(  cursor )
        //all notifications
        val cursorAll = notificationDatabase.queryAll()
        if (cursorAll != null) allNotificationsAdapter.setCursor( cursorAll )
        //notification receiver
        notificationBroadcastReceiver = NotificationReceiver(notificationDatabase, this)
        // Both receivers are registered here and unregistered in onDestroy when setupViews has
        // assigned them.
        c_2.c(this, "notify", notificationBroadcastReceiver)
        //adapter update receiver
        updateNotificationBroadcastReceiver = UpdateAdapterReceiver(this)
        c_2.c(this, "ACTION_UPDATE_ADAPTER", updateNotificationBroadcastReceiver)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The receivers exist only once setupViews has run; a cancelled prompt never runs it.
        if (::notificationBroadcastReceiver.isInitialized) c_2.f(this,notificationBroadcastReceiver)
        if (::updateNotificationBroadcastReceiver.isInitialized) c_2.f(this,updateNotificationBroadcastReceiver)
    }

    override fun onBackPressed() {
        // A confirmed exit sets the flag and calls this method again, which clears the flag,
        // passes to super.onBackPressed and returns.
        if (exitConfirmed) {
            exitConfirmed = false
            super.onBackPressed()
            return
        }
        // binding is only set after setupViews, so this line needs the views to have been built.
        if(binding.drawerLayout.isDrawerOpen(binding.navigationDrawer)){
            binding.drawerLayout.closeDrawer(binding.navigationDrawer)
        }else{
            val confirmDialog= a4.ConfirmDialog( "Are you sure?", "Close the application." )
            confirmDialog.show(supportFragmentManager, "")
            confirmDialog.listener= object : a4.ConfirmDialog.Listener{
                override fun onConfirm() {
                    exitConfirmed = true
                    onBackPressed()
                }

                // Cancelling leaves exitConfirmed false, so the next back press asks again.
                override fun onCancel() {
                }
            }
        }
    }

}
