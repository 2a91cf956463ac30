/*
 * Drives the banner, spot, custom spot and splash ads on a plain host activity and checks the
 * exact order of listener calls that one Recorder captures, as well as the dialogs shown and the
 * activities started. Each test resets the singletons first and grants INTERNET only where an ad
 * is meant to show; without the permission every ad reports failure. Timed steps such as the
 * banner switch and the splash countdown advance only when the main looper is idled.
 */
package th.ds.wa.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import th.ds.ads.AdManager;
import th.ds.wa.normal.banner.BannerManager;
import th.ds.wa.normal.spot.SplashView;
import th.ds.wa.normal.spot.SpotManager;

@RunWith(RobolectricTestRunner.class)
public class BannerSpotSplashTest {

    private final Recorder recorder = new Recorder();
    private Activity activity;

    @Before
    public void startApp() throws Exception {
        // Runs before the host activity is built, so the managers each test fetches are not
        // carried over from an earlier test.
        Recorder.resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void grantInternet() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String nextStartedActivity() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started. Otherwise the class name, so tests compare names rather
        // than intents.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void bannerShowsAnAdAndSwitchesIt() {
        grantInternet();
        BannerManager banner = BannerManager.getInstance(activity);
        banner.setAdListener(recorder);
        assertNotNull(banner.getBanner(activity));
        // onReceivedAd arrives during getBanner, and idling 30 seconds of looper time yields
        // exactly one onSwitchedAd.
        assertEquals(List.of("onReceivedAd"), recorder.calls);
        idleFor(30);
        assertEquals(List.of("onReceivedAd", "onSwitchedAd"), recorder.calls);
    }

    @Test
    public void spotAdShowsIsClickedAndCloses() {
        grantInternet();
        SpotManager spot = SpotManager.getInstance(activity);
        spot.loadSpotAds();
        spot.setSpotOrientation(SpotManager.ORIENTATION_LANDSCAPE);
        spot.setAnimationType(SpotManager.ANIM_SIMPLE);
        assertTrue(spot.checkSpotAdConfig());
        spot.showSpotAds(activity, recorder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With landscape orientation set, the test expects the dialog window's width to be 480.
        assertEquals(480, dialog.getWindow().getAttributes().width);
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(spot.onStop());
        assertFalse(spot.disMiss());
        // onSpotClosed is recorded only after the looper is idled, even by zero seconds, so it is
        // delivered through a posted task.
        idleFor(0);
        assertEquals(List.of("onShowSuccess", "onSpotClick", "onSpotClosed"), recorder.calls);
    }

    @Test
    public void customSpotGivesItsViewAndReportsClicks() {
        grantInternet();
        SpotManager spot = SpotManager.getInstance(activity);
        assertNotNull(spot.cacheCustomerSpot(activity, recorder));
        // handlerClick reports to the listener given to cacheCustomerSpot, without any dialog.
        spot.handlerClick();
        assertEquals(List.of("onSpotClick"), recorder.calls);
    }

    @Test
    public void splashShowsThenStartsTheIntent() {
        grantInternet();
        SpotManager spot = SpotManager.getInstance(activity);
        SplashView splash = spot.getSplashView(activity);
        splash.setShowReciprocal(true);
        splash.hideCloseBtn(true);
        splash.setIntent(new Intent(activity, Activity.class));
        splash.setIsJumpTargetWhenFail(false);
        View view = splash.getSplashView();
        assertNotNull(view);
        spot.showSplashSpotAds(activity, splash, recorder);
        assertEquals(List.of("onShowSuccess"), recorder.calls);
        // Three seconds of looper time finish the splash: it reports onSpotClosed and starts the
        // intent set on it.
        idleFor(3);
        assertEquals(List.of("onShowSuccess", "onSpotClosed"), recorder.calls);
        assertEquals(Activity.class.getName(), nextStartedActivity());

        // The class overload shows a dialog, dismisses it after three seconds, and then starts
        // that class.
        spot.showSplashSpotAds(activity, Activity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleFor(3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Activity.class.getName(), nextStartedActivity());
    }

    @Test
    public void withoutInternetPermissionNoAdShows() {
        // Without INTERNET, the banner fails and checkSpotAdConfig is false. Each of the three
        // show calls reports onShowFailed, and the splash starts its intent only after
        // setIsJumpTargetWhenFail(true). No dialog is ever shown.
        BannerManager banner = BannerManager.getInstance(activity);
        banner.setAdListener(recorder);
        banner.getBanner(activity);
        SpotManager spot = SpotManager.getInstance(activity);
        assertFalse(spot.checkSpotAdConfig());
        spot.showSpotAds(activity, recorder);
        SplashView splash = spot.getSplashView(activity);
        splash.setIntent(new Intent(activity, Activity.class));
        spot.showSplashSpotAds(activity, splash, recorder);
        assertNull(nextStartedActivity());
        splash.setIsJumpTargetWhenFail(true);
        spot.showSplashSpotAds(activity, splash, recorder);
        assertEquals(Activity.class.getName(), nextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("onFailedToReceivedAd", "onShowFailed", "onShowFailed", "onShowFailed"), recorder.calls);
    }

    @Test
    public void splashAdWithoutSplashViewRegistersTheListenerAndShowsNothing() {
        grantInternet();
        // A null splash view still stores the listener in AdManager, but nothing is reported, even
        // after three seconds.
        SpotManager.getInstance(activity).showSplashSpotAds(activity, null, recorder);
        assertSame(recorder, AdManager.getInstance().getSpotListener());
        idleFor(3);
        assertTrue(recorder.calls.isEmpty());
    }
}
