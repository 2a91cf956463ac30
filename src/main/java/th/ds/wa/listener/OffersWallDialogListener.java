package th.ds.wa.listener;

/**
 * Implemented by the app to learn when the offers wall has been closed.
 */
public interface OffersWallDialogListener {
    /**
     * Called when user close offers wall.
     */
    void onDialogClose();
}
