/*
 * Provides a banner view by loading a proxy class through reflection, creating a proxy object with
 * a static factory, and calling its methods by name. One shared instance holds the proxy, which is
 * built on first use and reused after that. Every failure is discarded, so callers get null or no
 * effect instead of an exception.
 */
package th.ds.wa.normal.banner;

import android.content.Context;
import android.view.View;

import th.ds.ads.AbstractUpdater;
import th.ds.ads.AdManager;
import th.ds.ads.ReflectUtils;
import th.ds.ads.Strings;

/**
 * Manager for Banner Ad
 */
public final class BannerManager extends AbstractUpdater {

    private static BannerManager instance;
    private Class proxyClass;
    private Object proxyObject;

    /**
     * The first caller's context is stored; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized BannerManager getInstance(Context context) {
        if (instance == null) {
            instance = new BannerManager(context);
        }
        return instance;
    }

    /**
     * If loading or the factory call fails, the field stays null and the next call tries that step
     * again.
     */
    private void initProxy() {
        try {
            if (proxyClass == null) {
                proxyClass = ReflectUtils.loadClass(Strings.bannerProxyClassName());
            }
            if (proxyObject == null) {
                proxyObject = ReflectUtils.invokeStaticMethod(proxyClass.getName(), Strings.factoryMethod(), new Class[]{Context.class}, new Object[]{context});
            }
        } catch (Exception e) {
        }
    }

    /**
     * Constructor for BannerManager
     *
     * @param context The context of the application
     */
    public BannerManager(Context context) {
        super(context);
    }

    /**
     * Get Banner view
     *
     * @param context The context of the application
     */
    public View getBanner(Context context) {
        try {
            initProxy();
            // Returns null if the proxy was never created, the call fails, or the result is not a
            // View.
            return (View) ReflectUtils.invokeMethod(proxyClass, Strings.bannerViewMethod(), new Class[]{Context.class}, proxyObject, new Object[]{context});
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Set Ad Listener
     *
     * @param adViewListener Listener for Banner Ad
     */
    public void setAdListener(AdViewListener adViewListener) {
        try {
            // Only the listener is set here, and initProxy is not called, so setting a listener
            // does not create the proxy.
            AdManager.getInstance().inject(context);
            AdManager.getInstance().setBannerListener(adViewListener);
        } catch (Exception e) {
        }
    }
}
