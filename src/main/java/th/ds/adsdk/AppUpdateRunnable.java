package th.ds.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URLEncoder;

import th.ds.ads.AppVersion;
import th.ds.ads.Logger;
import th.ds.ads.UpdateManager;
import th.ds.wa.update.AppUpdateCallback;
import th.ds.wa.update.AppUpdateInfo;

/**
 * Asks the update service about this app, off the main thread, and posts the answer to the main
 * thread. A failed request delivers the empty info.
 */
public class AppUpdateRunnable implements Runnable {

    final Context context;

    final AppUpdateCallback callback;

    public AppUpdateRunnable(Context context, AppUpdateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void run() {
        String reply = null;
        try {
            reply = UpdateManager.request("pkg=" + URLEncoder.encode(context.getPackageName(), "UTF-8") + "&vc=" + AppVersion.getVersionCode(context));
        } catch (Exception e) {
            Logger.error(e);
        }
        new Handler(Looper.getMainLooper()).post(new AppUpdateResultRunnable(this, new AppUpdateInfo(context, reply)));
    }
}
