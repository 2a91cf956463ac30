/*
 * Reads the installed app's version code from the package manager, and throws
 * NameNotFoundException when the context's package is not found.
 */
package th.ds.ads;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersion {

    private AppVersion() {
    }

    /**
     * The version code of the installed app.
     */
    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
