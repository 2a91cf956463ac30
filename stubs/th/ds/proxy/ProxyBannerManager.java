/*
 * Stand-in for the ad service's banner core (not the real service): a placeholder banner that
 * switches to its next ad after a fixed interval and calls the app's AdViewListener.
 */
package th.ds.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import th.ds.ads.AdManager;
import th.ds.wa.normal.banner.AdViewListener;

public class ProxyBannerManager {

    static final long SWITCH_INTERVAL_MS = 30000;

    private static ProxyBannerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int adNumber;

    public static synchronized ProxyBannerManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyBannerManager();
        }
        return instance;
    }

    public View getBanner(Context context) {
        final TextView banner = AdViews.placeholder(context, "", AdViews.BANNER_COLOR);
        AdViewListener listener = AdManager.getInstance().getBannerListener();
        if (!AdViews.online(context)) {
            if (listener != null) {
                listener.onFailedToReceivedAd();
            }
            return banner;
        }
        banner.setText("Banner ad " + (++adNumber));
        if (listener != null) {
            listener.onReceivedAd();
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                banner.setText("Banner ad " + (++adNumber));
                AdViewListener listener = AdManager.getInstance().getBannerListener();
                if (listener != null) {
                    listener.onSwitchedAd();
                }
                handler.postDelayed(this, SWITCH_INTERVAL_MS);
            }
        }, SWITCH_INTERVAL_MS);
        return banner;
    }
}
