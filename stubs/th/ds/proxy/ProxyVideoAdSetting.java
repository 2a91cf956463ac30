/*
 * Stand-in for the ad service's video screen settings (not the real service): keeps each value.
 */
package th.ds.proxy;

import android.view.View;

public class ProxyVideoAdSetting {

    String interruptTips;
    String loadingLogo;
    String loadingLogoWhite;
    String closeBtnImage;
    boolean hideControlBar;
    boolean openOrientationAnimation;
    boolean showExitDialog;
    int videoLoadTimeoutTime;
    String extendTips;
    boolean showErrorTips;
    boolean showInDialog;
    View.OnClickListener closeListener;

    public void setInterruptTips(String tips) {
        this.interruptTips = tips;
    }

    public void setLoadingLogo(String loadingLogo, String loadingLogoWhite) {
        this.loadingLogo = loadingLogo;
        this.loadingLogoWhite = loadingLogoWhite;
    }

    public void setCloseBtnImage(String closeBtnImg) {
        this.closeBtnImage = closeBtnImg;
    }

    public void setHideControlBar(boolean hideControlBar) {
        this.hideControlBar = hideControlBar;
    }

    public void setOpenOrientationAnimation(boolean openOrientationAnimation) {
        this.openOrientationAnimation = openOrientationAnimation;
    }

    public void setShowExitDialog(boolean showExitDialog) {
        this.showExitDialog = showExitDialog;
    }

    public void setVideoLoadTimeoutTime(int videoLoadTimeoutTime) {
        this.videoLoadTimeoutTime = videoLoadTimeoutTime;
    }

    public void setExtendTips(String extendTips) {
        this.extendTips = extendTips;
    }

    public void setShowErrorTips(boolean showErrorTips) {
        this.showErrorTips = showErrorTips;
    }

    public void setShowInDialog(boolean showInDialog) {
        this.showInDialog = showInDialog;
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }
}
