/*
 * Stand-in for the ad service's core (not the real service): helpers that its stand-in proxies share,
 * plain placeholder views and the permission check.
 */
package th.ds.proxy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

final class AdViews {

    static final int SPOT_COLOR = Color.rgb(0, 90, 160);
    static final int BANNER_COLOR = Color.rgb(0, 120, 60);
    static final int VIDEO_COLOR = Color.rgb(120, 30, 120);

    private AdViews() {
    }

    /**
     * The ad service needs the network: the app must hold the INTERNET permission.
     */
    static boolean online(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An ad placeholder: white text on a solid colour.
     */
    static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    static void start(Context context, Intent intent) {
        Intent start = new Intent(intent);
        if (!(context instanceof Activity)) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(start);
    }
}
