package th.ds.wa.normal.spot;

/**
 * Spot ad listener interface
 */
public interface SpotDialogListener {
    /**
     * Spot ad clicked
     *
     * @param isApp flag passed with the click
     */
    void onSpotClick(boolean isApp);

    /**
     * Spot ad closed
     */
    void onSpotClosed();

    /**
     * Spot ads failed to display
     */
    void onShowFailed();

    /**
     * Spot ad appeared
     */
    void onShowSuccess();
}
