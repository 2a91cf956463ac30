package th.ds.adsdk;

import th.ds.wa.update.AppUpdateInfo;

/**
 * Delivers the update info to the callback of the owning runnable.
 */
class AppUpdateResultRunnable implements Runnable {
    final AppUpdateRunnable handler;

    final AppUpdateInfo updateInfo;

    AppUpdateResultRunnable(AppUpdateRunnable handler, AppUpdateInfo updateInfo) {
        this.handler = handler;
        this.updateInfo = updateInfo;
    }

    /**
     * The callback is read from the handler when run() executes, not when this runnable is built.
     */
    public void run() {
        this.handler.callback.onUpdateInfoReceived(this.updateInfo);
    }
}
