/*
 * Builds an AppInfo for each given installed package, with its package name, display label and
 * icon loaded through the PackageManager. Each AppInfo goes into the shared
 * AppRegistry.appInfoByPackage map under its package name, so a later package with the same name
 * replaces the earlier entry. Several loaders can split one package list, and the static counters
 * let each run tell its callback whether it was the last to finish.
 */
package app.notification;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.MultiFunction;
import app.model.AppInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoLoader implements Runnable {
    // Finished runs versus created loaders; the callback gets true once every loader has finished
    public static int callCounter;
    public static int constructorCallCounter;
    public final Function1 callback;
    public final PackageManager packageManager;
    public final List<PackageInfo> apps;

    /**
     * Each construction raises constructorCallCounter, so a loader that finishes before the later
     * ones are created can see the counts match too soon.
     */
    public AppInfoLoader(List<PackageInfo> list, PackageManager packageManager, MultiFunction multiFunction) {
        Intrinsics.checkNotNullParameter(list, "bunchOfApps");
        this.apps = list;
        this.packageManager = packageManager;
        this.callback = multiFunction;
        constructorCallCounter++;
    }

    @Override // java.lang.Runnable
    public final void run() {
        for (PackageInfo packageInfo : this.apps) {
            AppInfo appInfo = new AppInfo();
            int uid = packageInfo.applicationInfo.uid;
            appInfo.packageName = packageInfo.applicationInfo.packageName;
            PackageManager packageManager = this.packageManager;
            appInfo.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            int flags = packageInfo.applicationInfo.flags;
            appInfo.icon = packageInfo.applicationInfo.loadIcon(packageManager);
            AppRegistry.appInfoByPackage.put(packageInfo.applicationInfo.packageName, appInfo);
        }
        callCounter++;
        // With three loaders created, the first two runs pass false and the third passes true,
        // because callCounter has then reached 3.
        this.callback.invoke(Boolean.valueOf(callCounter == constructorCallCounter));
    }
}
