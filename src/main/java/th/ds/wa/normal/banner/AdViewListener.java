package th.ds.wa.normal.banner;

/**
 * Banner Listener interface
 */
public interface AdViewListener {
    /**
     * Banner data return
     */
    void onReceivedAd();

    /**
     * Banner data switch
     */
    void onSwitchedAd();

    /**
     * Banner data return failure
     */
    void onFailedToReceivedAd();
}
