/*
 * Robolectric tests drive VideoAdManager from a freshly set up Activity, using one Recorder as
 * every listener. They check both what appears on screen or is started as an Intent and the exact
 * order of callbacks. Singletons are reset before each test, so the current ad, the settings and
 * the download tasks start empty. Tests that need an ad grant INTERNET first, and the last test
 * shows what happens without the grant or a request. Playback time is advanced by idling the main
 * looper for virtual seconds, while the update check is waited for with real sleeps.
 */
package th.ds.wa.normal.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import th.ds.ads.UpdateManager;
import th.ds.proxy.UpdateService;
import th.ds.wa.normal.Recorder;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {

    /**
     * JUnit builds a new test object for each test method, so each test starts with an empty calls
     * list.
     */
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private VideoAdManager videos;

    @Before
    public void startApp() throws Exception {
        // The reset comes before getInstance, so the manager used here cannot be one left from an
        // earlier test with that test's activity.
        Recorder.resetSingletons();
        // setup takes the activity through create, start and resume, so it stands in for a running
        // app screen.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        videos = VideoAdManager.getInstance(activity);
    }

    private void grantInternet() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    /**
     * This moves the main looper's clock forward and runs each task that falls due. idleFor(0)
     * runs only tasks that are already due, such as those posted by a click.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Requests an ad and plays it as Android does: VideoActivity built from the Intent that showVideo starts. */
    private ActivityController<VideoActivity> playVideo() {
        videos.requestVideoAd(recorder);
        videos.showVideo(activity, recorder);
        // getNextStartedActivity gives null when showVideo started nothing, so the next line would
        // throw a NullPointerException rather than report a failed assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // The VideoActivity is built from the very Intent that showVideo started, then set up
        // through create, start and resume, which is where playback begins.
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    /**
     * This is a depth-first search of the view tree that stops at the first TextView whose whole
     * text equals the given text. Buttons match too, since Button extends TextView.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test is part of the loop condition, so for a view that is not a ViewGroup
        // the loop never runs and the method returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void videoPlaysInVideoActivityWithItsSettings() throws Exception {
        grantInternet();
        // try-with-resources closes the service even when an assertion fails. The finally block
        // clears the property so later tests do not see this address.
        try (UpdateService service = UpdateService.start(0)) {
            service.release(activity.getPackageName(), "http://example.invalid/app.apk", 2, "2.0", "");
            // The property is set before the video steps run, and the test later waits for
            // UpdateManager to report success.
            System.setProperty(UpdateManager.SERVICE_PROPERTY, service.address());
            videos.setUserId("user-1");
            // The settings change before playVideo, and the tips text is then expected on the new
            // video screen, so the activity must pick them up when it is created.
            videos.getVideoAdSetting().setExtendTips("Watch to the end").setHideControlBar(true).setShowExitDialog(false);
            assertTrue(videos.checkVideoAdConfig());
            ActivityController<VideoActivity> controller = playVideo();
            assertTrue(shows(controller.get().getWindow().getDecorView(), "Watch to the end"));
            // After pausing, 15 virtual seconds give no play-complete callback, which shows the
            // pause holds playback. After resuming, 15 more seconds give onVideoPlayComplete.
            videos.onPause();
            idleFor(15);
            assertEquals(List.of("onRequestSucceed", "onVideoLoadComplete"), recorder.calls);
            videos.onResume();
            idleFor(15);
            assertEquals(List.of("onRequestSucceed", "onVideoLoadComplete", "onVideoPlayComplete"), recorder.calls);
            UpdateManager updates = UpdateManager.getInstance(activity);
            // This waits at most 200 × 25 ms = 5 seconds of real time and stops early once
            // isSuccess turns true. The assertion after the loop fails if it never does.
            for (int i = 0; i < 200 && !updates.isSuccess(); i++) {
                Thread.sleep(25);
            }
            assertTrue(updates.isSuccess());
            controller.pause().stop().destroy();
        } finally {
            System.clearProperty(UpdateManager.SERVICE_PROPERTY);
        }
    }

    @Test
    public void backShowsTheExitDialogThatInterruptsTheVideo() {
        grantInternet();
        // With showExitDialog on, pressing back must ask first, using the interrupt tips as the
        // dialog message.
        videos.getVideoAdSetting().setShowExitDialog(true).setInterruptTips("Leave the video?");
        VideoActivity videoActivity = playVideo().get();
        videoActivity.onBackPressed();
        // getLatestDialog gives the most recently shown dialog. The cast throws if that dialog is
        // not an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leave the video?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idleFor(0) runs any work the click posted before the test checks for finishing.
        idleFor(0);
        assertTrue(videoActivity.isFinishing());
        // No virtual time has passed, so the video never completes, and the interrupt follows
        // load-complete directly.
        assertEquals(List.of("onRequestSucceed", "onVideoLoadComplete", "onVideoPlayInterrupt"), recorder.calls);
    }

    @Test
    public void infoViewFillsTheAppsViews() {
        grantInternet();
        videos.requestVideoAd(recorder);
        LinearLayout root = new LinearLayout(activity);
        TextView title = new TextView(activity);
        // Title, icon and close are passed by id and must carry generated ids so they can be found
        // under root. Text, main image and download are passed as view objects and need no id, so
        // both forms of each setter are covered.
        title.setId(View.generateViewId());
        TextView text = new TextView(activity);
        ImageView icon = new ImageView(activity);
        icon.setId(View.generateViewId());
        ImageView mainImage = new ImageView(activity);
        ImageButton download = new ImageButton(activity);
        Button close = new Button(activity);
        close.setId(View.generateViewId());
        // All six views go under root, because root is the view that createView receives and that
        // the close button is expected to hide.
        for (View view : new View[]{title, text, icon, mainImage, download, close}) {
            root.addView(view);
        }
        videos.getVideoInfoView(activity).setTitleView(title.getId()).setTextView(text).setIconImage(icon.getId())
                .setMainImageView(mainImage).setClickBtn(download).setCloseBtn(close.getId()).createView(root);
        assertFalse(title.getText().toString().isEmpty());
        assertFalse(text.getText().toString().isEmpty());
        assertNotNull(icon.getDrawable());
        assertNotNull(mainImage.getDrawable());
        download.performClick();
        // One click on download is expected to create exactly one download task.
        assertEquals(1, videos.getApkDownloadTaskList().size());
        close.performClick();
        assertEquals(View.GONE, root.getVisibility());
    }

    @Test
    public void inPlaceAdDownloadsItsApkAsATask() {
        grantInternet();
        videos.requestVideoAd(recorder);
        FrameLayout parent = new FrameLayout(activity);
        // The ad view gets a parent here so the test can later check that videoViewDismiss takes
        // it out of that parent.
        parent.addView(videos.getVideoAdView(activity, recorder));
        videos.handleClick();
        // Index 3 is the fourth callback: onRequestSucceed, onVideoLoadComplete and
        // onNewApkDownloadStart come first, then "onDownloadComplete <path>", whose prefix is cut
        // off to leave the path.
        String path = recorder.calls.get(3).substring("onDownloadComplete ".length());
        assertTrue(new File(path).isFile());
        assertNotNull(videos.catchVideoInfo(true));
        List tasks = videos.getApkDownloadTaskList();
        assertEquals(1, tasks.size());
        assertTrue(tasks.get(0) instanceof VideoInfoModel);
        // Both install forms are expected to start an Intent whose data path is the downloaded
        // file.
        assertTrue(videos.handleInstallApk());
        assertEquals(path, shadowOf(activity).getNextStartedActivity().getData().getPath());
        videos.handleInstallApk(path);
        assertEquals(path, shadowOf(activity).getNextStartedActivity().getData().getPath());
        // The first delete removes the task and the file. The second finds no task and returns
        // false, and with no tasks left the install without an argument returns false as well.
        assertTrue(videos.deleteApk(path));
        assertFalse(new File(path).exists());
        assertFalse(videos.deleteApk(path));
        assertFalse(videos.handleInstallApk());
        // Dismissing the in-place view is expected both to remove it from its parent and to record
        // onVideoPlayInterrupt last.
        videos.videoViewDismiss();
        assertEquals(0, parent.getChildCount());
        assertEquals(List.of("onRequestSucceed", "onVideoLoadComplete", "onNewApkDownloadStart",
                "onDownloadComplete " + path, "onVideoPlayInterrupt"), recorder.calls);
    }

    @Test
    public void videoActivityWhoseProxyFailsFinishes() {
        // The activity is built without an Intent from showVideo, and it is expected to finish
        // itself during setup.
        assertTrue(Robolectric.buildActivity(VideoActivity.class).setup().get().isFinishing());
    }

    @Test
    public void withoutRequestOrPermissionNoVideoPlays() {
        // showVideo is called before any request and without INTERNET, so the expected calls are
        // the play failure first and then the request failure. No activity is started, and
        // checkVideoAdConfig is false.
        videos.showVideo(activity, recorder);
        videos.requestVideoAd(recorder);
        assertFalse(videos.checkVideoAdConfig());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("onVideoPlayFail", "onRequestFail"), recorder.calls);
    }
}
