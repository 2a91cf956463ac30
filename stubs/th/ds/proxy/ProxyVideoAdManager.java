/*
 * Stand-in for the ad service's video core (not the real service): prepares placeholder video ads,
 * plays them in the bound activity or in place, "downloads" a placeholder APK and calls the app's
 * VideoAdRequestListener and VideoAdListener.
 */
package th.ds.proxy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import th.ds.ads.AdManager;
import th.ds.wa.normal.video.VideoAdListener;
import th.ds.wa.normal.video.VideoAdRequestListener;

public class ProxyVideoAdManager {

    static final int ERROR_NO_NETWORK = -1;

    private static ProxyVideoAdManager instance;

    private final Context context;
    private final ProxyVideoAdSetting setting = new ProxyVideoAdSetting();
    private final List<ProxyVideoInfoModel> tasks = new ArrayList<>();
    private Class activityClass;
    private String userId;
    private int adNumber;
    ProxyVideoInfoModel ad;
    ProxyVideoActivity playing;
    private View adView;

    public static synchronized ProxyVideoAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyVideoAdManager(context);
        }
        return instance;
    }

    private ProxyVideoAdManager(Context context) {
        this.context = context;
    }

    static VideoAdListener listener() {
        return AdManager.getInstance().getVideoListener();
    }

    public void setActivityClass(Class activityClass) {
        this.activityClass = activityClass;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void requestVideoAd() {
        VideoAdRequestListener listener = AdManager.getInstance().getRequestListener();
        if (!AdViews.online(context)) {
            if (listener != null) {
                listener.onRequestFail(ERROR_NO_NETWORK);
            }
            return;
        }
        ad = new ProxyVideoInfoModel(++adNumber);
        if (listener != null) {
            listener.onRequestSucceed();
        }
    }

    public void showVideo(Context context) {
        if (ad == null || activityClass == null) {
            if (listener() != null) {
                listener().onVideoPlayFail();
            }
            return;
        }
        AdViews.start(context, new Intent(context, activityClass));
    }

    public ProxyInfoViewBuilder getVideoInfoView(Context context) {
        return ad == null ? null : new ProxyInfoViewBuilder(this, ad);
    }

    public View getVideoAdView(Context context) {
        if (ad == null) {
            if (listener() != null) {
                listener().onVideoPlayFail();
            }
            return null;
        }
        adView = AdViews.placeholder(context, ad.title, AdViews.VIDEO_COLOR);
        adView.setOnClickListener(v -> handleClick());
        if (listener() != null) {
            listener().onVideoLoadComplete();
        }
        return adView;
    }

    /**
     * Downloads the advertised APK: a placeholder file in the app's files folder.
     */
    public void handleClick() {
        if (ad == null) {
            return;
        }
        ad.apk = new File(context.getFilesDir(), "video-ad-" + ad.number + ".apk");
        if (!tasks.contains(ad)) {
            tasks.add(ad);
        }
        if (listener() != null) {
            listener().onNewApkDownloadStart();
        }
        try (FileOutputStream out = new FileOutputStream(ad.apk)) {
            out.write(("Placeholder APK of " + ad.title).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        if (listener() != null) {
            listener().onDownloadComplete(ad.apk.getPath());
        }
    }

    public void videoViewDismiss() {
        if (adView == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        if (listener() != null) {
            listener().onVideoPlayInterrupt();
        }
    }

    public ProxyVideoInfoModel catchVideoInfo(boolean downloadVideo) {
        return ad;
    }

    public List getApkDownloadTaskList() {
        return new ArrayList<>(tasks);
    }

    public void handleInstallApk(String id) {
        ProxyVideoInfoModel task = task(id);
        if (task != null) {
            install(task);
        }
    }

    public boolean handleInstallApk() {
        if (tasks.isEmpty()) {
            return false;
        }
        install(tasks.get(tasks.size() - 1));
        return true;
    }

    public boolean deleteApk(String id) {
        ProxyVideoInfoModel task = task(id);
        return task != null && tasks.remove(task) && task.apk.delete();
    }

    private ProxyVideoInfoModel task(String id) {
        for (ProxyVideoInfoModel task : tasks) {
            if (task.apk.getPath().equals(id)) {
                return task;
            }
        }
        return null;
    }

    private void install(ProxyVideoInfoModel task) {
        AdViews.start(context, new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(task.apk), "application/vnd.android.package-archive"));
    }

    public ProxyVideoAdSetting getVideoAdSetting() {
        return setting;
    }

    public void onPause() {
        if (playing != null) {
            playing.onPause();
        }
    }

    public void onResume() {
        if (playing != null) {
            playing.onResume();
        }
    }

    public void onDestroy() {
        if (playing != null) {
            playing.activity.finish();
        }
    }

    public boolean checkVideoAdConfig() {
        return activityClass != null && AdViews.online(context);
    }
}
