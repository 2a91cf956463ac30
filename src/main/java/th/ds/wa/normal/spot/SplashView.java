package th.ds.wa.normal.spot;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import th.ds.ads.AbstractUpdater;
import th.ds.ads.ReflectUtils;
import th.ds.ads.Strings;

/**
 * Ad View for SplashViewAD
 */
public class SplashView extends AbstractUpdater {

    private Class proxyClass;
    private Object proxyObject;

    /**
     * Wraps an existing proxy object. A null argument throws, but the exception is caught here, so
     * construction succeeds with both fields left null.
     */
    protected SplashView(Context context, Object proxySplashView) {
        super(context);
        try {
            if (proxySplashView != null) {
                proxyObject = proxySplashView;
                proxyClass = proxySplashView.getClass();
            } else {
                throw new IllegalArgumentException("ProxySplashView can not be null.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Obtain the corresponding proxy object
     *
     * @return Member instance of proxySplashView class
     */
    public Object getProxySplashView() {
        // Read by SpotManager.showSplashSpotAds to hand the wrapped object back to the spot proxy.
        return proxyObject;
    }


    /**
     * Set whether to show the reciprocal model
     *
     * @param showReciprocal Whether to enable the reciprocal mode
     */
    public void setShowReciprocal(boolean showReciprocal) {
        // Errors are swallowed here and in the other setters, so the caller gets no sign that a
        // setting did not apply.
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.showReciprocalMethod(), new Class[]{boolean.class}, proxyObject, new Object[]{showReciprocal});
        } catch (Exception e) {
        }
    }

    /**
     * Hide the close button
     *
     * @param hide whether to hide
     */
    public void hideCloseBtn(boolean hide) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.hideCloseBtnMethod(), new Class[]{boolean.class}, proxyObject, new Object[]{hide});
        } catch (Exception e) {
        }
    }


    /**
     * Used to set the intention of the page after hopping advertising
     *
     * @param intent intent
     */
    public void setIntent(Intent intent) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.splashIntentMethod(), new Class[]{Intent.class}, proxyObject, new Object[]{intent});
        } catch (Exception e) {
        }
    }

    /**
     * Set whether to jump to the destination page if the ad request failed
     *
     * @param jump Whether to jump to the destination Activity
     */
    public void setIsJumpTargetWhenFail(boolean jump) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.jumpTargetWhenFailMethod(), new Class[]{boolean.class}, proxyObject, new Object[]{jump});
        } catch (Exception e) {
        }
    }

    /**
     * Obtain the corresponding view of SplashViewAD
     *
     * @return The instance of the view.
     */
    public View getSplashView() {
        try {
            // Returns null if the proxy call throws.
            return (View) ReflectUtils.invokeMethod(proxyClass, Strings.splashViewMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
        return null;
    }

}
