/*
 * Stand-in for the runtime's PackageManagerWrapper: launch intents and installed packages from
 * Android's PackageManager.
 */
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {

    private static PackageManager pm() {
        return BA.applicationContext.getPackageManager();
    }

    /** The package's launch intent; not initialised when the package is not installed. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper w = new IntentWrapper();
        w.setObject(pm().getLaunchIntentForPackage(packageName));
        return w;
    }

    /** The names of the installed packages. */
    public List GetInstalledPackages() {
        List names = new List();
        names.Initialize();
        for (PackageInfo p : pm().getInstalledPackages(0))
            names.Add(p.packageName);
        return names;
    }
}
