/*
 * Runs a search screen over the notification database: the binding is set up, the input takes
 * focus and opens the keyboard, and the back and clear buttons plus two text watchers are wired to
 * listener objects, with results shown through resultsAdapter. An interstitial ad is requested
 * only when the app's process reports foreground importance. Fade transitions are applied on pause
 * and resume.
 */
package com.mirerio.youtubestats.activities

import app.ui.recycler.NotificationAdapter
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.SearchBarBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.mirerio.youtubestats.R
import app.ui.listeners.InterstitialLoadCallback
import app.ui.listeners.SearchClickListener
import app.ui.listeners.SearchTextWatcher
import app.notification.NotificationDatabase

class SearchActivity : AppCompatActivity() {
    /**
     * Non-null from onCreate until onDestroy; the !! accesses rely on that window.
     */
    @JvmField var binding: SearchBarBinding? = null
    @JvmField var searchDatabase: NotificationDatabase? = null
    @JvmField val resultsAdapter =
        NotificationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<SearchBarBinding>(
            this, R.layout.activity_search
        )

        searchDatabase = NotificationDatabase(this)

        binding!!.backButton.setOnClickListener(SearchClickListener(this, 0))

        // The keyboard is requested only if the input actually took focus.
        if (binding!!.searchInput.requestFocus()) {

            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding!!.searchInput, InputMethodManager.SHOW_IMPLICIT)
        }

        // Two watchers are attached to the same input, with codes 1 and 0, and are notified in the
        // order they were added.
        binding!!.searchInput.addTextChangedListener(SearchTextWatcher(this, 1))

        binding!!.clearButton.setOnClickListener(SearchClickListener(this, 1))
        binding!!.notificationList.adapter = resultsAdapter

        binding!!.searchInput.addTextChangedListener(SearchTextWatcher(this, 0))

        val adRequest = AdRequest.Builder().build()

        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses

        // The app counts as foreground only if a running process has this package's name and
        // foreground importance.
        val isInForeground =
            runningAppProcesses?.firstOrNull { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == packageName } != null

        if (isInForeground) {
            val adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            InterstitialAd.load(this, adUnitId, adRequest, InterstitialLoadCallback(this, 2))
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding drops its view references once the activity is destroyed.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.fad_in, R.anim.fad_out)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.fad_in, R.anim.fad_out)
    }

  internal companion object{
      const val NONE = 0
  }
}
