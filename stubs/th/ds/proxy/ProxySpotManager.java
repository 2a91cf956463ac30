/*
 * Stand-in for the ad service's spot (interstitial) and splash core (not the real service): shows a
 * placeholder ad in a Dialog or the app's layout and calls the app's SpotDialogListener.
 */
package th.ds.proxy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import th.ds.ads.AdManager;
import th.ds.wa.normal.spot.SpotDialogListener;
import th.ds.wa.normal.spot.SpotManager;

public class ProxySpotManager {

    private static ProxySpotManager instance;

    private final Context context;
    private int orientation;
    private int animationType;
    private String ad;
    private int adNumber;
    private Dialog spot;
    private ProxySplashView splash;

    public static synchronized ProxySpotManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxySpotManager(context);
        }
        return instance;
    }

    private ProxySpotManager(Context context) {
        this.context = context;
    }

    public void loadSpotAds() {
        ad = "Spot ad " + (++adNumber);
    }

    public void setSpotOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setAnimationType(int type) {
        this.animationType = type;
    }

    public void showSpotAds(Context context) {
        final SpotDialogListener listener = AdManager.getInstance().getSpotListener();
        if (!AdViews.online(context)) {
            if (listener != null) {
                listener.onShowFailed();
            }
            return;
        }
        disMiss();
        spot = new Dialog(context);
        spot.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spot.setContentView(cacheCustomerSpot(context));
        // any orientation but landscape is portrait
        spot.getWindow().setLayout(orientation == SpotManager.ORIENTATION_LANDSCAPE ? 480 : 320,
                orientation == SpotManager.ORIENTATION_LANDSCAPE ? 320 : 480);
        spot.getWindow().setWindowAnimations(animationType == SpotManager.ANIM_NONE ? 0
                : animationType == SpotManager.ANIM_SIMPLE ? android.R.style.Animation_Dialog : android.R.style.Animation_Translucent);
        spot.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onSpotClosed();
            }
        });
        spot.show();
        if (listener != null) {
            listener.onShowSuccess();
        }
    }

    public View cacheCustomerSpot(Context context) {
        if (ad == null) {
            loadSpotAds();
        }
        View view = AdViews.placeholder(context, ad, AdViews.SPOT_COLOR);
        view.setOnClickListener(v -> handlerClick());
        return view;
    }

    public void handlerClick() {
        SpotDialogListener listener = AdManager.getInstance().getSpotListener();
        if (listener != null) {
            listener.onSpotClick(true);
        }
    }

    public boolean disMiss() {
        boolean closed = spot != null && spot.isShowing();
        if (closed) {
            spot.dismiss();
        }
        spot = null;
        return closed;
    }

    public ProxySplashView getSplashView(Context context) {
        return new ProxySplashView(context);
    }

    /**
     * Shows a splash over the screen, then starts the target activity; without the network it starts
     * the target at once.
     */
    public void showSplashSpotAds(Context context, Class targetActivity) {
        ProxySplashView splash = new ProxySplashView(context);
        splash.setIntent(new Intent(context, targetActivity));
        splash.setIsJumpTargetWhenFail(true);
        Dialog dialog = null;
        if (AdViews.online(context)) {
            dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(splash.getSplashView());
            dialog.show();
        }
        playSplash(context, splash, null, dialog);
    }

    public void showSplashSpotAds(Context context, Object splashView) {
        playSplash(context, (ProxySplashView) splashView, AdManager.getInstance().getSpotListener(), null);
    }

    private void playSplash(final Context context, final ProxySplashView splash, final SpotDialogListener listener, final Dialog dialog) {
        if (!AdViews.online(context)) {
            if (listener != null) {
                listener.onShowFailed();
            }
            if (splash.jumpTargetWhenFail && splash.intent != null) {
                AdViews.start(context, splash.intent);
            }
            return;
        }
        this.splash = splash;
        splash.play(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (splash.intent != null) {
                AdViews.start(context, splash.intent);
            }
            if (listener != null) {
                listener.onSpotClosed();
            }
        });
        if (listener != null) {
            listener.onShowSuccess();
        }
    }

    public boolean onStop() {
        return disMiss();
    }

    public void onDestroy() {
        disMiss();
        if (splash != null) {
            splash.stop();
            splash = null;
        }
    }

    public boolean checkSpotAdConfig() {
        return AdViews.online(context);
    }
}
