/*
 * Recorder implements the banner, spot, video-request and video listener interfaces, so a test can
 * pass one object wherever the ads code takes any of these listeners. Each callback appends its
 * name to the public calls list, so a test can compare the whole sequence with one expected list.
 * resetSingletons clears, by reflection, a static field named instance in each listed manager
 * class. It must run before a test's first getInstance call so that no manager from an earlier
 * test is found.
 */
package th.ds.wa.normal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import th.ds.wa.normal.banner.AdViewListener;
import th.ds.wa.normal.spot.SpotDialogListener;
import th.ds.wa.normal.video.VideoAdListener;
import th.ds.wa.normal.video.VideoAdRequestListener;

/**
 * Records every listener call, by name, in the order that they come.
 */
public class Recorder implements AdViewListener, SpotDialogListener, VideoAdRequestListener, VideoAdListener {

    /**
     * Nothing ever clears this list, so it holds every callback since this Recorder was built, and
     * tests compare it with List.of values in the exact order expected.
     */
    public final List<String> calls = new ArrayList<>();

    /**
     * Drops the shared instances that an earlier test left, so that each test starts as a new app.
     */
    public static void resetSingletons() throws Exception {
        // Each listed class must exist and declare a field called instance. Otherwise forName or
        // getDeclaredField throws, and the exception fails the test setup.
        for (String name : new String[]{"th.ds.wa.normal.spot.SpotManager", "th.ds.wa.normal.video.VideoAdManager",
                "th.ds.proxy.ProxySpotManager", "th.ds.proxy.ProxyVideoAdManager", "th.ds.ads.UpdateManager"}) {
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            // The target is null because the field is static, and setting it to null leaves the
            // next getInstance call nothing to return from an earlier test.
            instance.set(null, null);
        }
    }

    public void onReceivedAd() {
        calls.add("onReceivedAd");
    }

    public void onSwitchedAd() {
        calls.add("onSwitchedAd");
    }

    public void onFailedToReceivedAd() {
        calls.add("onFailedToReceivedAd");
    }

    /**
     * The isApp flag is dropped, so tests cannot tell the two kinds of click apart.
     */
    public void onSpotClick(boolean isApp) {
        calls.add("onSpotClick");
    }

    public void onSpotClosed() {
        calls.add("onSpotClosed");
    }

    public void onShowFailed() {
        calls.add("onShowFailed");
    }

    public void onShowSuccess() {
        calls.add("onShowSuccess");
    }

    public void onRequestSucceed() {
        calls.add("onRequestSucceed");
    }

    /**
     * The error code is not recorded, so every request failure reads the same in calls.
     */
    public void onRequestFail(int errorCode) {
        calls.add("onRequestFail");
    }

    public void onVideoLoadComplete() {
        calls.add("onVideoLoadComplete");
    }

    public void onVideoPlayComplete() {
        calls.add("onVideoPlayComplete");
    }

    public void onVideoPlayFail() {
        calls.add("onVideoPlayFail");
    }

    public void onVideoPlayInterrupt() {
        calls.add("onVideoPlayInterrupt");
    }

    public void onNewApkDownloadStart() {
        calls.add("onNewApkDownloadStart");
    }

    /**
     * The path follows a single space, so a test gets it back by cutting the "onDownloadComplete "
     * prefix, as inPlaceAdDownloadsItsApkAsATask does.
     */
    public void onDownloadComplete(String apkPath) {
        calls.add("onDownloadComplete " + apkPath);
    }
}
