/*
 * Builds one screen that holds a banner, shows a spot ad at once, requests a video ad and plays it
 * only after that request succeeds, and asks the update service about a newer release. Every
 * callback just prints its event to standard output. onStop hands the lifecycle to the spot
 * manager, and onDestroy hands it to the spot and video managers, each before the activity's own
 * handling.
 */
package th.ds.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import th.ds.ads.AdManager;
import th.ds.wa.normal.banner.AdViewListener;
import th.ds.wa.normal.banner.BannerManager;
import th.ds.wa.normal.spot.SpotDialogListener;
import th.ds.wa.normal.spot.SpotManager;
import th.ds.wa.normal.video.VideoAdListener;
import th.ds.wa.normal.video.VideoAdManager;
import th.ds.wa.normal.video.VideoAdRequestListener;

/**
 * An app screen that shows a banner, a spot ad and a video ad, and checks for an app update.
 */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare LinearLayout is the whole content view, and the banner view is its only child.
        LinearLayout screen = new LinearLayout(this);
        setContentView(screen);

        BannerManager banner = BannerManager.getInstance(this);
        // The listener is set before getBanner because the banner test records onReceivedAd during
        // getBanner itself, so a listener set later could miss that first event.
        banner.setAdListener(new AdViewListener() {
            public void onReceivedAd() {
                System.out.println("banner: onReceivedAd");
            }

            public void onSwitchedAd() {
                System.out.println("banner: onSwitchedAd");
            }

            public void onFailedToReceivedAd() {
                System.out.println("banner: onFailedToReceivedAd");
            }
        });
        screen.addView(banner.getBanner(this));

        SpotManager.getInstance(this).showSpotAds(this, new SpotDialogListener() {
            public void onSpotClick(boolean isApp) {
                System.out.println("spot: onSpotClick " + isApp);
            }

            public void onSpotClosed() {
                System.out.println("spot: onSpotClosed");
            }

            public void onShowFailed() {
                System.out.println("spot: onShowFailed");
            }

            public void onShowSuccess() {
                System.out.println("spot: onShowSuccess");
            }
        });

        // Final so that the anonymous request listener can capture it and call showVideo once the
        // request succeeds.
        final VideoAdManager videos = VideoAdManager.getInstance(this);
        videos.requestVideoAd(new VideoAdRequestListener() {
            public void onRequestSucceed() {
                System.out.println("video request: onRequestSucceed");
                // ExampleActivity.this is needed because inside the listener this is the listener.
                // The video is shown only from onRequestSucceed, so a failed request plays nothing
                // and only prints its error code.
                videos.showVideo(ExampleActivity.this, new VideoAdListener() {
                    public void onVideoLoadComplete() {
                        System.out.println("video: onVideoLoadComplete");
                    }

                    public void onVideoPlayComplete() {
                        System.out.println("video: onVideoPlayComplete");
                    }

                    public void onVideoPlayFail() {
                        System.out.println("video: onVideoPlayFail");
                    }

                    public void onVideoPlayInterrupt() {
                        System.out.println("video: onVideoPlayInterrupt");
                    }

                    public void onNewApkDownloadStart() {
                        System.out.println("video: onNewApkDownloadStart");
                    }

                    public void onDownloadComplete(String apkPath) {
                        System.out.println("video: onDownloadComplete " + apkPath);
                    }
                });
            }

            public void onRequestFail(int errorCode) {
                System.out.println("video request: onRequestFail " + errorCode);
            }
        });

        // A worker thread asks the update service, and this callback then runs on the main thread.
        // When no newer release exists or the request fails, the info is empty and the url prints
        // as null.
        AdManager.getInstance().checkAppUpdate(this, info -> System.out.println("update: url=" + info.getUrl()
                + " versionCode=" + info.getVersionCode() + " versionName=" + info.getVersionName() + " tips=" + info.getUpdateTips()));
    }

    @Override
    protected void onStop() {
        SpotManager.getInstance(this).onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        SpotManager.getInstance(this).onDestroy();
        VideoAdManager.getInstance(this).onDestroy();
        super.onDestroy();
    }
}
