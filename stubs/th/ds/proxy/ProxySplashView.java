/*
 * Stand-in for the ad service's splash view (not the real service): a placeholder ad with an optional
 * countdown and close button, which ends after a few seconds or when closed.
 */
package th.ds.proxy;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProxySplashView {

    static final int SECONDS = 3;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean showReciprocal;
    private boolean hideCloseBtn;
    boolean jumpTargetWhenFail;
    Intent intent;
    private LinearLayout view;
    private TextView countdown;
    private Button close;
    private Runnable onEnd;
    private int secondsLeft;

    public ProxySplashView(Context context) {
        this.context = context;
    }

    public void setShowReciprocal(boolean showReciprocal) {
        this.showReciprocal = showReciprocal;
    }

    public void hideCloseBtn(boolean hide) {
        this.hideCloseBtn = hide;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setIsJumpTargetWhenFail(boolean jump) {
        this.jumpTargetWhenFail = jump;
    }

    public View getSplashView() {
        if (view == null) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.addView(AdViews.placeholder(context, "Splash ad", AdViews.SPOT_COLOR),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            countdown = new TextView(context);
            view.addView(countdown);
            close = new Button(context);
            close.setText("Close");
            close.setOnClickListener(v -> end());
            view.addView(close);
        }
        countdown.setVisibility(showReciprocal ? View.VISIBLE : View.GONE);
        close.setVisibility(hideCloseBtn ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * Counts the seconds down and runs {@code onEnd} when they are over or the splash is closed.
     */
    void play(Runnable onEnd) {
        getSplashView();
        this.onEnd = onEnd;
        secondsLeft = SECONDS;
        tick();
    }

    private void tick() {
        countdown.setText(secondsLeft + " s");
        if (secondsLeft-- == 0) {
            end();
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    private void end() {
        Runnable ending = onEnd;
        stop();
        if (ending != null) {
            ending.run();
        }
    }

    void stop() {
        handler.removeCallbacks(tick);
        onEnd = null;
    }
}
