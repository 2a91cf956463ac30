package th.ds.wa.normal.video;

/**
 * Registered through VideoAdManager.showVideo and getVideoAdView.
 */
public interface VideoAdListener {
    /**
     * 视频加载完毕，即将播放
     */
    void onVideoLoadComplete();

    /**
     * 视频播放完毕
     */
    void onVideoPlayComplete();

    /**
     * 视频播放异常
     */
    void onVideoPlayFail();

    /**
     * 视频播放被中断
     */
    void onVideoPlayInterrupt();

    /**
    * 视频开始下载Apk回调接口
    */
    void onNewApkDownloadStart();

    /**
    * Apk下载完毕通知
    * @param apkPath Apk路径
    */
    void onDownloadComplete(String apkPath);
}
