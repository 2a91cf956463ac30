/*
 * Stand-in for the ad service's video screen (not the real service): VideoActivity hands it each
 * lifecycle step; it shows a placeholder video ad and, after the ad's length, reports it played.
 */
package th.ds.proxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProxyVideoActivity {

    final Activity activity;
    private final ProxyVideoAdManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::complete;
    private long remaining = ProxyVideoInfoModel.DURATION_MS;
    private long resumedAt = -1;
    private boolean done;

    public ProxyVideoActivity(Activity activity) {
        this.activity = activity;
        this.manager = ProxyVideoAdManager.getInstance(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        final ProxyVideoAdSetting setting = manager.getVideoAdSetting();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            if (setting.closeListener != null) {
                setting.closeListener.onClick(v);
            } else {
                interrupt();
            }
        });
        screen.addView(close);
        screen.addView(AdViews.placeholder(activity, manager.ad.title, AdViews.VIDEO_COLOR),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (setting.extendTips != null) {
            TextView tips = new TextView(activity);
            tips.setText(setting.extendTips);
            screen.addView(tips);
        }
        if (!setting.hideControlBar) {
            TextView controlBar = new TextView(activity);
            controlBar.setText("Video " + remaining / 1000 + " s");
            screen.addView(controlBar);
        }
        activity.setContentView(screen);
        manager.playing = this;
        if (ProxyVideoAdManager.listener() != null) {
            ProxyVideoAdManager.listener().onVideoLoadComplete();
        }
    }

    public void onResume() {
        if (done || resumedAt >= 0) {
            return;
        }
        resumedAt = SystemClock.uptimeMillis();
        handler.postDelayed(complete, remaining);
    }

    public void onPause() {
        if (resumedAt < 0) {
            return;
        }
        handler.removeCallbacks(complete);
        remaining -= SystemClock.uptimeMillis() - resumedAt;
        resumedAt = -1;
    }

    private void complete() {
        done = true;
        resumedAt = -1;
        if (ProxyVideoAdManager.listener() != null) {
            ProxyVideoAdManager.listener().onVideoPlayComplete();
        }
    }

    public void onBackPressed() {
        ProxyVideoAdSetting setting = manager.getVideoAdSetting();
        if (!done && setting.showExitDialog) {
            new AlertDialog.Builder(activity)
                    .setMessage(setting.interruptTips)
                    .setPositiveButton("Exit", (dialog, which) -> interrupt())
                    .setNegativeButton("Continue", null)
                    .show();
        } else {
            interrupt();
        }
    }

    private void interrupt() {
        if (!done && ProxyVideoAdManager.listener() != null) {
            ProxyVideoAdManager.listener().onVideoPlayInterrupt();
        }
        activity.finish();
    }

    public void onDestroy() {
        handler.removeCallbacks(complete);
        if (manager.playing == this) {
            manager.playing = null;
        }
    }
}
