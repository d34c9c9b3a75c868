/*
 * Reads the saved date-format index to set the shared formatter in DateFormats, then lists the
 * installed packages and loads their info in the background. The packages are split into
 * consecutive slices, and each slice becomes one AppInfoLoader.LoadTask on a cached thread pool.
 * Each task gets the PackageManager and a ThreadPoolCallback that wraps the same pool.
 */
package com.rensario.notification4u

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import e4.AppInfoLoader
import e4.DateFormats
import e4.ThreadPoolCallback
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.ceil

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // Date format
        val preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // A missing preference gives index 0, so the first entry of DateFormats.patterns is used.
        val dateFormatIndex = preferences.getInt("pref_date_format", 0)
        DateFormats.formatter =
            SimpleDateFormat(DateFormats.patterns[dateFormatIndex], Locale.ENGLISH)

        val units = DateFormats.patterns
        AppInfoLoader.loaded
        val packageManager = packageManager
        val applications: List<PackageInfo> = packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        var appsPerThread = 100
        val threadPool: ThreadPoolExecutor = Executors.newCachedThreadPool() as ThreadPoolExecutor
        val appCount = applications.size
        // the installed packages are handed to the pool in batches of appsPerThread
        val numThreads: Int = ceil((appCount * 1.0f / appsPerThread).toDouble()).toInt()
        for (i in 0 until numThreads) {
            val from = i * appsPerThread
            // The last slice ends at appCount, so the leftover packages are included: 250 packages
            // give slices 0–100, 100–200 and 200–250.
            val to: Int = if (i == numThreads - 1) {
                appCount
            } else {
                from + appsPerThread
            }
            threadPool.execute(AppInfoLoader.LoadTask( applications.subList(from, to) , packageManager, ThreadPoolCallback(
                threadPool
            ) ))
        }
    }
}
