/*
 * Runs the update check end to end against a local UpdateService, with the installed version code
 * forced to 3, and checks what reaches the callback on the main thread. A newer release arrives
 * whole. A release that is not newer, one for another package, or no service address at all gives
 * empty info. It also checks UpdateManager's success and error flags.
 */
package th.ds.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import th.ds.ads.AdManager;
import th.ds.ads.UpdateManager;
import th.ds.proxy.UpdateService;
import th.ds.wa.update.AppUpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private UpdateService service;

    @Before
    public void startService() throws Exception {
        service = UpdateService.start(0);
        System.setProperty(UpdateManager.SERVICE_PROPERTY, service.address());
        // 3 is the baseline: a release of 4 is newer, and a release of 3 is not.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 3;
    }

    @After
    public void stopService() {
        service.close();
        // The property is global to the JVM, so clearing it keeps a later test from reaching a
        // closed service.
        System.clearProperty(UpdateManager.SERVICE_PROPERTY);
    }

    /** Runs the app update check as an app does and gives what reaches the callback on the main thread. */
    private AppUpdateInfo check() throws InterruptedException {
        AtomicReference<AppUpdateInfo> received = new AtomicReference<>();
        AdManager.getInstance().checkAppUpdate(app, info -> {
            // Fails the check if AppUpdateRunnable did not post the result to the main looper.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            received.set(info);
        });
        // Up to 200 rounds of 25 ms, about 5 seconds. The sleep lets the worker thread finish its
        // request, and idle then runs the posted result, which the main looper does not run on its
        // own here. Returns null if nothing arrived in time.
        for (int i = 0; i < 200 && received.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return received.get();
    }

    @Test
    public void newerReleaseReachesCallback() throws Exception {
        service.release(app.getPackageName(), "http://example.invalid/app.apk", 4, "1.4", "Faster ads");
        AppUpdateInfo info = check();
        assertEquals("http://example.invalid/app.apk", info.getUrl());
        assertEquals(4, info.getVersionCode());
        assertEquals("1.4", info.getVersionName());
        assertEquals("Faster ads", info.getUpdateTips());
    }

    @Test
    public void releaseNotNewerUnknownPackageAndFailedRequestGiveEmptyInfo() throws Exception {
        service.release(app.getPackageName(), "http://example.invalid/app.apk", 3, "1.3", "Same version");
        assertNull(check().getUrl());
        // The new service knows only other.app, and the property must point to its new address.
        service.close();
        service = UpdateService.start(0);
        service.release("other.app", "http://example.invalid/other.apk", 9, "9.0", "Another app");
        System.setProperty(UpdateManager.SERVICE_PROPERTY, service.address());
        assertNull(check().getUrl());
        // With no address, request throws, but the runnable still posts empty info, so the
        // callback is reached with a null url.
        System.clearProperty(UpdateManager.SERVICE_PROPERTY);
        assertNull(check().getUrl());
    }

    @Test
    public void updateManagerRecordsSuccessAndError() throws Exception {
        service.release(app.getPackageName(), "http://example.invalid/app.apk", 4, "1.4", "");
        UpdateManager manager = UpdateManager.getInstance(app);
        manager.check(4);
        // No looper idling is needed here, because check sets the flags directly on its own
        // thread.
        for (int i = 0; i < 200 && !manager.isSuccess(); i++) {
            Thread.sleep(25);
        }
        assertTrue(manager.isSuccess());
        service.close();
        // With the service closed the request fails, so this run sets error and clears success.
        manager.check(4);
        for (int i = 0; i < 200 && !manager.isError(); i++) {
            Thread.sleep(25);
        }
        assertTrue(manager.isError());
    }
}
