/*
 * Shows the group names stored in NotificationDatabase as a list that is reloaded on every resume,
 * and manages banner and interstitial ads around it. The interstitial is requested only when the
 * app's process is in the foreground, and the Mobile Ads SDK is initialized only once
 * ConsentManager allows ad requests. Two atomic flags coordinate the ad path: one makes
 * initialization run once, and the other lets initializeAds start the banner load when that load
 * was asked for before the SDK was ready.
 */
package com.mirerio.youtubestats.activities

import android.app.ActivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

import java.util.concurrent.atomic.AtomicBoolean

import app.ui.listeners.FavouritesMenuHandler
import app.ui.listeners.AdsLayoutListener
import app.ui.listeners.InitCompleteListener
import app.ui.listeners.InterstitialLoadCallback
import app.ui.listeners.FavouritesHolder
import app.ui.listeners.ConsentManager
import app.ui.recycler.GroupAdapter
import app.binding.GroupsBindingBase
import app.notification.NotificationDatabase
import com.mirerio.youtubestats.R

class FavouritesActivity : AppCompatActivity() {
    lateinit var binding: GroupsBindingBase

    val menuItemClickListener = FavouritesMenuHandler(this)
    @JvmField val adapter = GroupAdapter()
    lateinit var dbHelper: NotificationDatabase

    lateinit var adView: AdView

    /**
     * Set by the first initializeAds call, so later calls see true and return early.
     */
    val mobileAdsInitialized = AtomicBoolean(false)
    /**
     * When this is already true at initialization, initializeAds loads the banner right away.
     */
    @JvmField val bannerLoadPending = AtomicBoolean(false)
    lateinit var consentManager: ConsentManager

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then set as the content view, so binding.root becomes the
        // whole screen.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_favourites, null, false)
        setContentView(binding.root)

        dbHelper = NotificationDatabase(this)

        binding.topAppBar.setOnMenuItemClickListener(menuItemClickListener)
        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }

        adapter.host = FavouritesHolder(this)
        binding.groupsList.adapter = adapter

        //Ads
        adView = AdView(this)
        binding.adViewContainer.addView(adView)

        val adRequest = AdRequest.Builder().build()

        // Only load interstitial ad when the app is in the foreground
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var isInForeground = false
        // runningAppProcesses can return null, which is treated as no processes and leaves
        // isInForeground false.
        for (appProcess in activityManager.runningAppProcesses ?: emptyList()) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == packageName) {
                isInForeground = true
                break
            }
        }
        if (isInForeground) {
            // Load interstitial ad
            InterstitialAd.load(this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                InterstitialLoadCallback(this, 0))
        }

        //Ads
        adView = AdView(this)
        binding.adViewContainer.addView(adView)

        Log.d("NotificationService", "Google Mobile Ads SDK Version: ${MobileAds.getVersion()}")

        consentManager = ConsentManager.getInstance(applicationContext)
        consentManager.requestConsent(this, FavouritesMenuHandler(this))
        // Ads are initialized here only if consent already permits it.
        if (consentManager.canRequestAds()) {
            initializeAds()
        }
        binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener(
            AdsLayoutListener(this, 0)
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each resume so that groups changed elsewhere show up, and the list is
        // cleared first so entries are not duplicated.
        val groups = dbHelper.getGroupNames()
        adapter.groupNames.let {
            it.clear()
            it.addAll(groups)
        }
        adapter.notifyDataSetChanged()
    }

    fun initializeAds() {
        // getAndSet makes the check and the flag update one step, so only one caller gets past
        // even when it is called from two places.
        if (mobileAdsInitialized.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this, InitCompleteListener(0))
        if (bannerLoadPending.get()) {
            loadBannerAd()
        }
    }

    fun loadBannerAd() {
        adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to density-independent units and truncates: 1080 px at density 2.75
        // gives 392.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive banner with a width of adWidth
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        // The ad size is set before loadAd, which needs it.
        adView.setAdSize(adSize)

        // Start loading the ad.
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}
