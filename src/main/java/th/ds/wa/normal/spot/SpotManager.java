package th.ds.wa.normal.spot;

import android.content.Context;
import android.view.View;

import th.ds.ads.AbstractUpdater;
import th.ds.ads.AdManager;
import th.ds.ads.ReflectUtils;
import th.ds.ads.Strings;

/**
 * Manager for Spot ad
 */
public final class SpotManager extends AbstractUpdater {

    /**
     * Portrait orientation
     */
    public static final int ORIENTATION_PORTRAIT = 0;
    /**
     * Landscape orientation
     */
    public static final int ORIENTATION_LANDSCAPE = 1;
    /**
     * No animation
     */
    public static final int ANIM_NONE = 0;
    /**
     * Simple animation
     */
    public static final int ANIM_SIMPLE = 1;
    /**
     * Advanced animation
     */
    public static final int ANIM_ADVANCE = 2;

    /**
     * Holds the single process-wide instance created by getInstance.
     */
    private static SpotManager instance;
    private Class proxyClass;
    private Object proxyObject;

    /**
     * Creates the instance on first call. Contexts passed to later calls are ignored.
     */
    public static synchronized SpotManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpotManager(context);
        }
        return instance;
    }

    /**
     * Private, so every caller shares the one lazily built proxy through getInstance.
     */
    private SpotManager(Context context) {
        super(context);
    }

    /**
     * Loads the proxy class and creates its object, each only once. A failure leaves the field
     * null, so the next public call retries.
     */
    private void initProxy() {
        try {
            if (proxyClass == null) {
                proxyClass = ReflectUtils.loadClass(Strings.spotProxyClassName());
            }
            if (proxyObject == null) {
                proxyObject = ReflectUtils.invokeStaticMethod(proxyClass.getName(), Strings.factoryMethod(), new Class[]{Context.class}, new Object[]{context});
            }
        } catch (Exception e) {
        }
    }

    /**
     * Load the pop-up ads.
     */
    @Deprecated
    public void loadSpotAds() {
        try {
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.loadSpotAdsMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
    }

    /**
     * Set the interstitial ad screen display type
     *
     * @param orientation SpotManager.ORIENTATION_PORTRAIT vertical screen SpotManager.ORIENTATION_LANDSCAPE horizontal screen
     */
    public void setSpotOrientation(int orientation) {
        try {
            initProxy();
            // The value is passed on unchecked. Callers are expected to use ORIENTATION_PORTRAIT
            // or ORIENTATION_LANDSCAPE.
            ReflectUtils.invokeMethod(proxyClass, Strings.spotOrientationMethod(), new Class[]{int.class}, proxyObject, new Object[]{orientation});
        } catch (Exception e) {
        }
    }

    /**
     * Set animation
     *
     * @param type The animation type, the optional value is as follows:
     *             SpotManager.ANIM_NONE: display without animation
     *             SpotManager.ANIM_SIMPLE: display simple animation
     *             SpotManager.ANIM_ADVANCE: show advanced animation
     */
    public void setAnimationType(int type) {
        try {
            initProxy();
            // Passed on unchecked. Callers are expected to use one of the ANIM_ constants.
            ReflectUtils.invokeMethod(proxyClass, Strings.animationTypeMethod(), new Class[]{int.class}, proxyObject, new Object[]{type});
        } catch (Exception e) {
        }
    }

    /**
     * Display spot ads.
     *
     * @param context The context of the application
     */
    public void showSpotAds(Context context) {
        // Delegates with a null listener.
        showSpotAds(context, null);
    }

    /**
     * Display spot ads.
     *
     * @param context            The context of the application
     * @param spotDialogListener Listener for spot ads
     */
    public void showSpotAds(Context context, SpotDialogListener spotDialogListener) {
        try {
            // The manager's stored context is injected, and the context argument only goes to the
            // proxy. The listener is registered before the proxy is set up, so it stays registered
            // even if the proxy then fails.
            AdManager.getInstance().inject(this.context);
            AdManager.getInstance().setSpotListener(spotDialogListener);
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.showSpotAdsMethod(), new Class[]{Context.class}, proxyObject, new Object[]{context});
        } catch (Exception e) {
        }
    }

    /**
     * Obtain a spot ad view for custom display
     *
     * @param context            The context of the application
     * @param spotDialogListener Listener for spot ads
     */
    public View cacheCustomerSpot(Context context, SpotDialogListener spotDialogListener) {
        try {
            AdManager.getInstance().inject(this.context);
            AdManager.getInstance().setSpotListener(spotDialogListener);
            initProxy();
            // Returns null when the proxy is unavailable or the call throws.
            return (View) ReflectUtils.invokeMethod(proxyClass, Strings.cacheCustomerSpotMethod(), new Class[]{Context.class}, proxyObject, new Object[]{context});
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Handle a click on the spot ad
     */
    public void handlerClick() {
        try {
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.spotClickMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
    }

    /**
     * Close the spot ad
     *
     * @return whether it was closed
     */
    public boolean disMiss() {
        try {
            initProxy();
            // A null result throws when unboxed to boolean, and the catch turns that into false.
            return (Boolean) ReflectUtils.invokeMethod(proxyClass, Strings.spotDismissMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Obtain an SplashView instance object
     *
     * @param context the context of the application
     * @return SplashView instance
     */
    public SplashView getSplashView(Context context) {
        try {
            initProxy();
            // A null proxy result still yields a SplashView, because its constructor swallows the
            // null check. Callers then get a non-null wrapper with nothing behind it.
            Object proxySplashView = ReflectUtils.invokeMethod(proxyClass, Strings.spotSplashViewMethod(), new Class[]{Context.class}, proxyObject, new Object[]{context});
            return new SplashView(this.context, proxySplashView);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Display open screen ads.
     *
     * @param context        The context of the application
     * @param targetActivity Target activity class
     */
    public void showSplashSpotAds(Context context, Class targetActivity) {
        try {
            initProxy();
            // The method is looked up with Class.class as second parameter. The three-argument
            // overload uses Object.class for the same name.
            ReflectUtils.invokeMethod(proxyClass, Strings.showSplashSpotAdsMethod(), new Class[]{Context.class, Class.class}, proxyObject, new Object[]{context, targetActivity});
        } catch (Exception e) {
        }
    }

    /**
     * Display open screen ads.
     *
     * @param context            The context of the application
     * @param splashView         Designated view object SplashView
     * @param spotDialogListener Listener for spot ads
     */
    public void showSplashSpotAds(Context context, SplashView splashView, SpotDialogListener spotDialogListener) {
        try {
            AdManager.getInstance().inject(this.context);
            AdManager.getInstance().setSpotListener(spotDialogListener);
            initProxy();
            // splashView must not be null. Otherwise the exception is caught after the listener
            // has already been registered, and no ad is shown.
            ReflectUtils.invokeMethod(proxyClass, Strings.showSplashSpotAdsMethod(), new Class[]{Context.class, Object.class}, proxyObject, new Object[]{context, splashView.getProxySplashView()});
        } catch (Exception e) {
        }
    }


    /**
     * Corresponding life cycle onStop method
     *
     * @return Action performed or not
     */
    public boolean onStop() {
        try {
            initProxy();
            // A null result throws on unboxing and is reported as false.
            return (boolean) ReflectUtils.invokeMethod(proxyClass, Strings.spotStopMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Corresponding life cycle onDestroy method
     */
    public void onDestroy() {
        try {
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.spotDestroyMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
    }

    /**
     * Check out the status of the advertising configuration integration
     *
     * @return whether the check passed
     */
    public boolean checkSpotAdConfig() {
        try {
            initProxy();
            // A null result throws on unboxing and is reported as false.
            return (boolean) ReflectUtils.invokeMethod(proxyClass, Strings.checkSpotAdConfigMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
        return false;
    }

}
