package th.ds.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import th.ds.ads.UpdateManager;
import th.ds.proxy.UpdateService;
import th.ds.wa.normal.video.VideoActivity;

/**
 * Runs ExampleActivity under Robolectric, which does the host's part: it grants the INTERNET
 * permission that the manifest declares, starts the stand-in update service with a release of the
 * app, launches the activities that the app starts and runs the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ExampleHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        try (UpdateService service = UpdateService.start(0)) {
            service.release(app.getPackageName(), "http://example.invalid/example-2.0.apk", 2, "2.0", "Shows more ads");
            System.setProperty(UpdateManager.SERVICE_PROPERTY, service.address());

            ActivityController<ExampleActivity> example = Robolectric.buildActivity(ExampleActivity.class).setup();
            Intent video = shadowOf(example.get()).getNextStartedActivity();
            Robolectric.buildActivity(VideoActivity.class, video).setup();
            for (int i = 0; i < 40; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            example.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
