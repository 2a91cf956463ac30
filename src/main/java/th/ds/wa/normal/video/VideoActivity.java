/*
 * Hosts a video ad screen by creating a proxy object for this activity through reflection.
 * Lifecycle and back-key calls are forwarded to proxy methods of the same name, and the activity
 * adds no UI of its own.
 */
package th.ds.wa.normal.video;

import android.app.Activity;
import android.os.Bundle;

import th.ds.ads.Logger;
import th.ds.ads.ReflectUtils;
import th.ds.ads.Strings;
import th.ds.ads.UpdateManager;

public class VideoActivity extends Activity {

    private Object proxyActivity;
    private Class proxyClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The update check starts only while the update state is neither failed nor succeeded,
            // so a settled result is not checked again.
            if (!UpdateManager.getInstance(this).isError() && !UpdateManager.getInstance(this).isSuccess()) {
                UpdateManager.getInstance(this).check(4);
            }
            proxyActivity = ReflectUtils.newInstance(Strings.videoActivityProxyClassName(), new Class[]{Activity.class}, new Object[]{this});
            proxyClass = proxyActivity.getClass();
            // Throwable is caught. If the proxy cannot be built or fails to create, the error is
            // logged and the activity finishes.
            ReflectUtils.invokeMethod(proxyClass, "onCreate", new Class[]{Bundle.class}, proxyActivity, new Object[]{savedInstanceState});
        } catch (Throwable throwable) {
            Logger.error(throwable);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed is never called, so back handling is left wholly to the proxy.
            ReflectUtils.invokeMethod(proxyClass, "onBackPressed", null, proxyActivity, null);
        } catch (Throwable throwable) {
        }
    }

    @Override
    protected void onResume() {
        try {
            // The proxy runs before the framework callback, and any Throwable is discarded so
            // super.onResume still runs.
            ReflectUtils.invokeMethod(proxyClass, "onResume", null, proxyActivity, null);
        } catch (Throwable throwable) {
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            ReflectUtils.invokeMethod(proxyClass, "onPause", null, proxyActivity, null);
        } catch (Throwable throwable) {
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            // This is also reached after a failed onCreate has called finish and left the proxy
            // fields null. Any Throwable is discarded so super.onDestroy still runs.
            ReflectUtils.invokeMethod(proxyClass, "onDestroy", null, proxyActivity, null);
        } catch (Throwable throwable) {
        }
        super.onDestroy();
    }
}
