/*
 * Stand-in for the ad service's video ad info (not the real service): one advertised app, and the
 * placeholder APK file once its download has run. As a download task its id is the APK's path, which
 * onDownloadComplete hands to the app.
 */
package th.ds.proxy;

import java.io.File;

public class ProxyVideoInfoModel {

    static final long DURATION_MS = 15000;

    final int number;
    final String title;
    final String text;
    File apk;

    ProxyVideoInfoModel(int number) {
        this.number = number;
        title = "Video ad app " + number;
        text = "An app advertised by video ad " + number;
    }
}
