/*
 * Logs throwables at error level under one tag, and a null message is logged as the text null.
 */
package th.ds.ads;

import android.util.Log;

public final class Logger {

    private static final String TAG = "th.ds.ads";

    private Logger() {
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
