/*
 * Sets up startup state: picks the shared date format from a stored preference index, then splits
 * the installed packages into chunks that AppInfoLoader tasks load in parallel on one cached
 * thread pool.
 */
package com.mirerio.youtubestats

import android.app.Application
import android.content.pm.PackageManager
import app.notification.AppInfoLoader
import app.notification.AppRegistry
import app.notification.DateFormats
import app.core.MultiFunction
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.ceil

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        DateFormats.DATE_FORMAT = SimpleDateFormat(
            DateFormats.DATE_PATTERNS[getSharedPreferences("prefs", MODE_PRIVATE)
                .getInt("pref_date_format", 0)], Locale.ENGLISH)

        val appRegistry = AppRegistry.loaded

        val pm = packageManager
        val apps = pm.getInstalledPackages(PackageManager.GET_META_DATA)
        val pool = Executors.newCachedThreadPool() as ThreadPoolExecutor
        // Rounds up: 250 packages give 3 partitions, and an empty list gives 0, so nothing is
        // submitted.
        val partitions = ceil((apps.size*1f)/100).toInt()

        for (i in 0 until partitions) {
            pool.execute(AppInfoLoader(
                apps.subList(i*100, if (i == partitions-1) apps.size else i*100+100),
                pm, MultiFunction(pool, 4)))
        }
    }
}
