package th.ds.wa.normal.video;

/**
 * Receives the success or failure of a request made through VideoAdManager.requestVideoAd.
 */
public interface VideoAdRequestListener {
    /**
     * 请求数据成功
     */
    void onRequestSucceed();

    /**
     * 请求数据失败
     */
    void onRequestFail(int errorCode);
}
