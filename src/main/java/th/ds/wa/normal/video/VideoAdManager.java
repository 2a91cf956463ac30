/*
 * Exposes rewarded video ads through a proxy object that it loads and creates with reflection,
 * calling the proxy's methods by name. One shared instance holds the proxy. Each public method
 * first calls initProxy, so the first call of any kind builds it. Methods that take a listener
 * inject the stored context into AdManager and register the listener there before reaching the
 * proxy. Objects the proxy returns are wrapped in InfoViewBuilder, VideoInfoModel or
 * VideoAdSetting, and every failure is discarded, leaving null, false or no effect.
 */
package th.ds.wa.normal.video;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import th.ds.ads.AbstractUpdater;
import th.ds.ads.AdManager;
import th.ds.ads.ReflectUtils;
import th.ds.ads.Strings;

public final class VideoAdManager extends AbstractUpdater {
    /**
     * getInstance creates this shared instance, but the public constructor can still create
     * separate managers, each with its own proxy.
     */
    private static VideoAdManager instance;
    private Class proxyClass;
    private Object proxyObject;

    /**
     * Only the first caller's context is stored; later arguments are ignored.
     */
    public static synchronized VideoAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoAdManager(context);
        }
        return instance;
    }

    public VideoAdManager(Context context) {
        super(context);
    }

    /**
     * Each field is filled once. A step that fails leaves its field null, and the next public call
     * tries it again.
     */
    private void initProxy() {
        try {
            if (proxyClass == null) {
                proxyClass = ReflectUtils.loadClass(Strings.videoProxyClassName());
            }
            if (proxyObject == null) {
                proxyObject = ReflectUtils.invokeStaticMethod(proxyClass.getName(), Strings.factoryMethod(), new Class[]{Context.class}, new Object[]{context});
                // This runs right after the proxy is created. If it throws, proxyObject is already
                // set, so the binding is not attempted again.
                ReflectUtils.bindActivity(proxyObject, Strings.videoActivityBinding(), VideoActivity.class);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置播放视频的用户标识,例如用户ID
     *
     * @param userId 用户标识
     */
    public void setUserId(String userId) {
        try {
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.userIdMethod(), new Class[]{String.class}, proxyObject, new Object[]{userId});
        } catch (Exception e) {
        }
    }

    /**
     * 请求视频广告
     *
     * @param requestListener 监听器
     */
    public void requestVideoAd(VideoAdRequestListener requestListener) {
        try {
            AdManager.getInstance().inject(context);
            // The listener is registered before the proxy call, so it is in place when the request
            // runs. The no-argument overload passes null here.
            AdManager.getInstance().setRequestListener(requestListener);
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.requestVideoAdMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
    }

    /**
     * 请求视频广告
     */
    public void requestVideoAd() {
        requestVideoAd(null);
    }

    /**
     * 播放视频
     *
     * @param context       上下文
     * @param videoListener 视频监听器接口
     */
    public void showVideo(Context context, VideoAdListener videoListener) {
        try {
            // AdManager receives the manager's stored context, while the proxy receives the
            // caller's context.
            AdManager.getInstance().inject(this.context);
            AdManager.getInstance().setVideoListener(videoListener);
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.showVideoMethod(), new Class[]{Context.class}, proxyObject, new Object[]{context});
        } catch (Exception e) {
        }
    }

    /**
     * 视频播放加载时显示的界面，使用本方法的函数来构造一个View
     * InfoViewBuilder.setTitleView 设置应用名
     * InfoViewBuilder.setIconImage 设置icon
     * InfoViewBuilder.setTextView 设置应用介绍
     * InfoViewBuilder.setMainImageView 设置背景
     * InfoViewBuilder.createView 创建View
     *
     * @param context 上下文
     */
    public InfoViewBuilder getVideoInfoView(Context context) {
        try {
            initProxy();
            // The builder is created even when this call returns null, because its constructor
            // absorbs that case. Null is returned here only when an exception escapes. Unlike the
            // other wrappers, this one uses the caller's context.
            Object proxyInfoViewBuilder = ReflectUtils.invokeMethod(proxyClass, Strings.videoInfoViewMethod(), new Class[]{Context.class}, proxyObject, new Object[]{context});
            return new InfoViewBuilder(context, proxyInfoViewBuilder);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 单独显示当前激励广告
     *
     * @param context       上下文
     * @param videoListener 视频监听
     * @return 返回界面的View实例
     */
    public View getVideoAdView(Context context, VideoAdListener videoListener) {
        try {
            AdManager.getInstance().inject(this.context);
            AdManager.getInstance().setVideoListener(videoListener);
            initProxy();
            // Returns null if the proxy call fails or its result is not a View.
            return (View) ReflectUtils.invokeMethod(proxyClass, Strings.videoAdViewMethod(), new Class[]{Context.class}, proxyObject, new Object[]{context});
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 激励广告点击
     */
    public void handleClick() {
        try {
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.videoClickMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
    }

    /**
     * 关闭当前的激励广告界面
     */
    public void videoViewDismiss() {
        try {
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.videoDismissMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
    }

    /**
     * 获取当前视频数据的信息
     *
     * @param downloadVideo 是否下载视频信息
     * @return 视频信息对象
     */
    public VideoInfoModel catchVideoInfo(boolean downloadVideo) {
        try {
            initProxy();
            // The proxy result is wrapped as it is, null included, with the stored context rather
            // than the caller's.
            Object proxyVideoInfoModel = ReflectUtils.invokeMethod(proxyClass, Strings.catchVideoInfoMethod(), new Class[]{boolean.class}, proxyObject, new Object[]{downloadVideo});
            return new VideoInfoModel(context, proxyVideoInfoModel);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 获得APK下载任务列表
     *
     * @return VideoInfoModel 列表集合对象
     */
    public List getApkDownloadTaskList() {
        try {
            initProxy();
            // A null result makes the loop below throw, so the method returns null. An empty proxy
            // list gives an empty list.
            Object proxyList = ReflectUtils.invokeMethod(proxyClass, Strings.apkDownloadTaskListMethod(), null, proxyObject, null);
            List list = new ArrayList();
            // Each element is the proxy's own task object, wrapped as catchVideoInfo wraps its result.
            for (Object model : (List) proxyList) {
                list.add(new VideoInfoModel(context, model));
            }
            return list;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 安装指定taskId的APK
     *
     * @param taskId 待安装APK任务ID,类型为String数据类型
     */
    public void handleInstallApk(String taskId) {
        try {
            initProxy();
            // Shares its proxy method name with the no-argument overload; the parameter type array
            // tells the two lookups apart.
            ReflectUtils.invokeMethod(proxyClass, Strings.installApkMethod(), new Class[]{String.class}, proxyObject, new Object[]{taskId});
        } catch (Exception e) {
        }
    }


    /**
     * 安装APK
     *
     * @return 当前是否有任务可安装
     */
    public boolean handleInstallApk() {
        try {
            initProxy();
            // Unboxing a null or non-Boolean result throws. That exception is caught and reported
            // as false, the same answer as having no installable task.
            return (boolean) ReflectUtils.invokeMethod(proxyClass, Strings.installApkMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 删除APK文件
     *
     * @param id 待删除APK任务ID,类型为String数据类型
     * @return 返回是否删除成功
     */
    public boolean deleteApk(String id) {
        try {
            initProxy();
            // False means either that the proxy reported failure or that the call itself failed,
            // and callers cannot tell which.
            return (boolean) ReflectUtils.invokeMethod(proxyClass, Strings.deleteApkMethod(), new Class[]{String.class}, proxyObject, new Object[]{id});
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 设置视频激励广告界面相关属性(集成配置方法)
     *
     * @return VideoAdSetting
     */
    public VideoAdSetting getVideoAdSetting() {
        try {
            initProxy();
            Object proxyVideoAdSetting = ReflectUtils.invokeMethod(proxyClass, Strings.videoAdSettingMethod(), null, proxyObject, null);
            // Wrapped with the stored context. A null proxy result still yields a VideoAdSetting,
            // whose setters then have no proxy to act on.
            return new VideoAdSetting(context, proxyVideoAdSetting);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 对应生命周期onResume方法
     */
    public void onResume() {
        try {
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.videoResumeMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
    }

    /**
     * 对应生命周期onPause方法
     */
    public void onPause() {
        try {
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.videoPauseMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
    }

    /**
     * 对应生命周期onDestroy方法
     */
    public void onDestroy() {
        try {
            // initProxy runs even here, so destroying a manager that was never used first creates
            // its proxy.
            initProxy();
            ReflectUtils.invokeMethod(proxyClass, Strings.videoDestroyMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
    }

    /**
     * 检测激励广告集成状态是否正确
     *
     * @return 检测是否通过
     */
    public boolean checkVideoAdConfig() {
        try {
            initProxy();
            // A failed check and a failed reflective call both give false.
            return (boolean) ReflectUtils.invokeMethod(proxyClass, Strings.checkVideoAdConfigMethod(), null, proxyObject, null);
        } catch (Exception e) {
        }
        return false;
    }

}
