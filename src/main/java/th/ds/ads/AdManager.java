package th.ds.ads;

import android.content.Context;

import th.ds.adsdk.AppUpdateRunnable;
import th.ds.wa.normal.banner.AdViewListener;
import th.ds.wa.normal.spot.SpotDialogListener;
import th.ds.wa.normal.video.VideoAdListener;
import th.ds.wa.normal.video.VideoAdRequestListener;
import th.ds.wa.update.AppUpdateCallback;

/**
 * Holds the listeners that the app registers through the facades, for the ad service to call.
 */
public final class AdManager {

    private static AdManager instance;

    private Context context;
    private AdViewListener bannerListener;
    private SpotDialogListener spotListener;
    private VideoAdRequestListener requestListener;
    private VideoAdListener videoListener;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void inject(Context context) {
        this.context = context;
    }

    /**
     * Asks the update service, off the main thread, whether a newer version of the app is out, and
     * hands the answer to the callback on the main thread.
     */
    public void checkAppUpdate(Context context, AppUpdateCallback callback) {
        new Thread(new AppUpdateRunnable(context, callback)).start();
    }

    public AdViewListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(AdViewListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public SpotDialogListener getSpotListener() {
        return spotListener;
    }

    public void setSpotListener(SpotDialogListener spotListener) {
        this.spotListener = spotListener;
    }

    public VideoAdRequestListener getRequestListener() {
        return requestListener;
    }

    public void setRequestListener(VideoAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public VideoAdListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(VideoAdListener videoListener) {
        this.videoListener = videoListener;
    }
}
