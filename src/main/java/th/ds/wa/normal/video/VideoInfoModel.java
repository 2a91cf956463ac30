/*
 * Wraps a video info object returned by the proxy and keeps it with a context; no accessor reads
 * it back.
 */
package th.ds.wa.normal.video;

import android.content.Context;

import th.ds.ads.AbstractUpdater;

/**
 * 视频信息
 */
public class VideoInfoModel extends AbstractUpdater {

    private Object proxyObject;

    protected VideoInfoModel(Context context, Object proxyVideoInfoModel) {
        super(context);
        this.proxyObject = proxyVideoInfoModel;
    }
}
