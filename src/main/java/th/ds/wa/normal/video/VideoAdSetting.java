/*
 * Forwards video ad screen settings to a proxy settings object returned by
 * VideoAdManager.getVideoAdSetting, with one reflective call per setter. Every setter returns
 * this, even when its call fails, so settings can be chained and a failed one is silently skipped.
 * The Class array in each call gives the parameter types used to look up the proxy method.
 */
package th.ds.wa.normal.video;

import android.content.Context;
import android.view.View;

import th.ds.ads.AbstractUpdater;
import th.ds.ads.ReflectUtils;
import th.ds.ads.Strings;

public class VideoAdSetting extends AbstractUpdater {

    /**
     * Runtime class of the proxy object, used to look up each method by name and parameter types.
     */
    private Class proxyClass;
    private Object proxyObject;

    protected VideoAdSetting(Context context, Object proxyVideoAdSetting) {
        super(context);
        try {
            // A null proxy triggers an IllegalArgumentException that the catch below absorbs.
            // Construction therefore succeeds, with both fields left null for every later setter.
            if (proxyVideoAdSetting != null) {
                proxyObject = proxyVideoAdSetting;
                proxyClass = proxyVideoAdSetting.getClass();
            } else {
                throw new IllegalArgumentException("ProxyVideoAdSetting can not be null.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置提示文本
     *
     * @param tips 提示文本
     * @return VideoAdSetting
     */
    public VideoAdSetting setInterruptTips(String tips) {
        try {
            // The tip text is passed on unchanged, and null is forwarded as it is.
            ReflectUtils.invokeMethod(proxyClass, Strings.interruptTipsMethod(), new Class[]{String.class}, proxyObject, new Object[]{tips});
        } catch (Exception e) {
        }
        // Returning this after the catch keeps a chain of calls going even when this call fails.
        return this;
    }

    /**
     * 设置Loading页面相关图片
     *
     * @param loadingLogo      黑底图片url
     * @param loadingLogoWhite 白底图片url
     * @return VideoAdSetting
     */
    public VideoAdSetting setLoadingLogo(String loadingLogo, String loadingLogoWhite) {
        try {
            // Both URLs go in one call, in this order, to match a proxy method that takes two
            // Strings.
            ReflectUtils.invokeMethod(proxyClass, Strings.loadingLogoMethod(), new Class[]{String.class, String.class}, proxyObject, new Object[]{loadingLogo, loadingLogoWhite});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 设置关闭按钮图片
     *
     * @param closeBtnImg 图片url
     * @return VideoAdSetting
     */
    public VideoAdSetting setCloseBtnImage(String closeBtnImg) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.closeBtnImageMethod(), new Class[]{String.class}, proxyObject, new Object[]{closeBtnImg});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 设置是否隐藏底部控制条
     *
     * @param isHideControlBar true隐藏
     * @return VideoAdSetting
     */
    public VideoAdSetting setHideControlBar(boolean isHideControlBar) {
        try {
            // The value is autoboxed into the Object array, but the method lookup uses the
            // primitive boolean.class type.
            ReflectUtils.invokeMethod(proxyClass, Strings.hideControlBarMethod(), new Class[]{boolean.class}, proxyObject, new Object[]{isHideControlBar});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 设置是否需要开启横竖屏转向动画
     *
     * @param isOpenOrientationAnimation true开启
     * @return VideoAdSetting
     */
    public VideoAdSetting setOpenOrientationAnimation(boolean isOpenOrientationAnimation) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.orientationAnimationMethod(), new Class[]{boolean.class}, proxyObject, new Object[]{isOpenOrientationAnimation});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 设置是否显示视频中退出弹窗
     *
     * @param isShowExitDialog true开启
     * @return VideoAdSetting
     */
    public VideoAdSetting setShowExitDialog(boolean isShowExitDialog) {
        try {
            // Passed through without checks; whether the exit dialog appears is decided by the
            // proxy.
            ReflectUtils.invokeMethod(proxyClass, Strings.showExitDialogMethod(), new Class[]{boolean.class}, proxyObject, new Object[]{isShowExitDialog});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 设置视频加载超时时间
     *
     * @param videoLoadTimeoutTime 超时时间
     * @return VideoAdSetting
     */
    public VideoAdSetting setVideoLoadTimeoutTime(int videoLoadTimeoutTime) {
        try {
            // For example, 5000 becomes an Integer in the argument array, while int.class selects
            // the proxy method. The proxy decides what unit the value is in.
            ReflectUtils.invokeMethod(proxyClass, Strings.videoLoadTimeoutMethod(), new Class[]{int.class}, proxyObject, new Object[]{videoLoadTimeoutTime});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 设置额外提示文本
     *
     * @param extendTips 提示文本
     * @return VideoAdSetting
     */
    public VideoAdSetting setExtendTips(String extendTips) {
        try {
            // Kept separate from setInterruptTips, because each text goes to its own proxy method.
            ReflectUtils.invokeMethod(proxyClass, Strings.extendTipsMethod(), new Class[]{String.class}, proxyObject, new Object[]{extendTips});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 设置是否显示错误提示
     *
     * @param isShowErrorTips true显示错误提示
     * @return VideoAdSetting
     */
    public VideoAdSetting setShowErrorTips(boolean isShowErrorTips) {
        try {
            ReflectUtils.invokeMethod(proxyClass, Strings.showErrorTipsMethod(), new Class[]{boolean.class}, proxyObject, new Object[]{isShowErrorTips});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 设置激励视频是否以对话框形式显示
     *
     * @param isShowInDialog 是否以对话框形式显示 true是
     * @return VideoAdSetting
     */
    public VideoAdSetting setShowInDialog(boolean isShowInDialog) {
        try {
            // This class keeps no copy of any setting; each value lives only in the proxy.
            ReflectUtils.invokeMethod(proxyClass, Strings.showInDialogMethod(), new Class[]{boolean.class}, proxyObject, new Object[]{isShowInDialog});
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 设置关闭按钮监听器
     *
     * @param listener 监听器
     * @return VideoAdSetting
     */
    public VideoAdSetting setCloseListener(View.OnClickListener listener) {
        try {
            // The listener is handed to the proxy as it is, and a null listener is forwarded too.
            ReflectUtils.invokeMethod(proxyClass, Strings.closeListenerMethod(), new Class[]{View.OnClickListener.class}, proxyObject, new Object[]{listener});
        } catch (Exception e) {
        }
        return this;
    }
}
