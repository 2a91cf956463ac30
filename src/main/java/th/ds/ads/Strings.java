/*
 * Builds the full names of four proxy classes from one package prefix and gives fixed method names
 * to the callers that look up those classes and methods. Each name must match the target exactly,
 * case included. When a name is passed to ReflectUtils, a mismatch surfaces only at run time, as
 * ClassNotFoundException from loadClass or NoSuchMethodException from invokeMethod. Some values
 * repeat across methods, so changing one literal does not change the others.
 */
package th.ds.ads;

/**
 * Names of the ad service's proxy classes and of the methods that the facades call on them.
 */
public final class Strings {

    /**
     * Ends with a dot so that appending a simple name gives a full class name, for example
     * "th.ds.proxy." plus "ProxyBannerManager" gives "th.ds.proxy.ProxyBannerManager", the form
     * that Class.forName in ReflectUtils.loadClass needs.
     */
    private static final String PROXY = "th.ds.proxy.";

    /**
     * Never instantiated; every member is static.
     */
    private Strings() {
    }

    public static String bannerProxyClassName() {
        return PROXY + "ProxyBannerManager";
    }

    public static String spotProxyClassName() {
        return PROXY + "ProxySpotManager";
    }

    public static String videoProxyClassName() {
        return PROXY + "ProxyVideoAdManager";
    }

    public static String videoActivityProxyClassName() {
        return PROXY + "ProxyVideoActivity";
    }

    /**
     * One factory name serves all four proxy classes rather than one per class.
     */
    public static String factoryMethod() {
        return "getInstance";
    }

    public static String bannerViewMethod() {
        return "getBanner";
    }

    public static String loadSpotAdsMethod() {
        return "loadSpotAds";
    }

    public static String spotOrientationMethod() {
        return "setSpotOrientation";
    }

    public static String animationTypeMethod() {
        return "setAnimationType";
    }

    public static String showSpotAdsMethod() {
        return "showSpotAds";
    }

    public static String cacheCustomerSpotMethod() {
        return "cacheCustomerSpot";
    }

    /**
     * Spelled differently from videoClickMethod; each must match its own target method character
     * for character, so the two cannot be merged.
     */
    public static String spotClickMethod() {
        return "handlerClick";
    }

    /**
     * The capital M matters, because getMethod compares names case-sensitively.
     */
    public static String spotDismissMethod() {
        return "disMiss";
    }

    /**
     * Gives the same name as splashViewMethod. The splash test calls getSplashView both on
     * SpotManager with an activity and on SplashView with no argument, so one name serves two
     * different targets.
     */
    public static String spotSplashViewMethod() {
        return "getSplashView";
    }

    public static String showSplashSpotAdsMethod() {
        return "showSplashSpotAds";
    }

    public static String spotStopMethod() {
        return "onStop";
    }

    /**
     * The same string as videoDestroyMethod; the class that each is invoked on is what tells them
     * apart.
     */
    public static String spotDestroyMethod() {
        return "onDestroy";
    }

    public static String checkSpotAdConfigMethod() {
        return "checkSpotAdConfig";
    }

    public static String showReciprocalMethod() {
        return "setShowReciprocal";
    }

    public static String hideCloseBtnMethod() {
        return "hideCloseBtn";
    }

    public static String splashIntentMethod() {
        return "setIntent";
    }

    public static String jumpTargetWhenFailMethod() {
        return "setIsJumpTargetWhenFail";
    }

    public static String splashViewMethod() {
        return "getSplashView";
    }

    /**
     * Used with ReflectUtils.bindActivity, which looks for a method of this name taking exactly
     * one Class parameter.
     */
    public static String videoActivityBinding() {
        return "setActivityClass";
    }

    public static String userIdMethod() {
        return "setUserId";
    }

    public static String requestVideoAdMethod() {
        return "requestVideoAd";
    }

    public static String showVideoMethod() {
        return "showVideo";
    }

    public static String videoInfoViewMethod() {
        return "getVideoInfoView";
    }

    public static String videoAdViewMethod() {
        return "getVideoAdView";
    }

    public static String videoClickMethod() {
        return "handleClick";
    }

    public static String videoDismissMethod() {
        return "videoViewDismiss";
    }

    public static String catchVideoInfoMethod() {
        return "catchVideoInfo";
    }

    public static String apkDownloadTaskListMethod() {
        return "getApkDownloadTaskList";
    }

    public static String installApkMethod() {
        return "handleInstallApk";
    }

    public static String deleteApkMethod() {
        return "deleteApk";
    }

    public static String videoAdSettingMethod() {
        return "getVideoAdSetting";
    }

    /**
     * onResume and onPause share their names with the Activity lifecycle methods, so a proxy can
     * be driven from matching activity callbacks.
     */
    public static String videoResumeMethod() {
        return "onResume";
    }

    public static String videoPauseMethod() {
        return "onPause";
    }

    public static String videoDestroyMethod() {
        return "onDestroy";
    }

    public static String checkVideoAdConfigMethod() {
        return "checkVideoAdConfig";
    }

    public static String interruptTipsMethod() {
        return "setInterruptTips";
    }

    public static String loadingLogoMethod() {
        return "setLoadingLogo";
    }

    public static String closeBtnImageMethod() {
        return "setCloseBtnImage";
    }

    public static String hideControlBarMethod() {
        return "setHideControlBar";
    }

    public static String orientationAnimationMethod() {
        return "setOpenOrientationAnimation";
    }

    public static String showExitDialogMethod() {
        return "setShowExitDialog";
    }

    /**
     * A timeout setter; the unit of the value passed is decided by the target method.
     */
    public static String videoLoadTimeoutMethod() {
        return "setVideoLoadTimeoutTime";
    }

    public static String extendTipsMethod() {
        return "setExtendTips";
    }

    public static String showErrorTipsMethod() {
        return "setShowErrorTips";
    }

    public static String showInDialogMethod() {
        return "setShowInDialog";
    }

    public static String closeListenerMethod() {
        return "setCloseListener";
    }

    /**
     * createView and the setters after it are plain method names; they carry no class prefix.
     */
    public static String createViewMethod() {
        return "createView";
    }

    public static String iconImageMethod() {
        return "setIconImage";
    }

    public static String clickBtnMethod() {
        return "setClickBtn";
    }

    public static String titleViewMethod() {
        return "setTitleView";
    }

    public static String textViewMethod() {
        return "setTextView";
    }

    public static String closeBtnMethod() {
        return "setCloseBtn";
    }

    public static String mainImageViewMethod() {
        return "setMainImageView";
    }
}
