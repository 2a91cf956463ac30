package th.ds.ads;

import android.content.Context;

/**
 * Base of the public facades: keeps the context that they hand to the ad service.
 */
public abstract class AbstractUpdater {

    protected Context context;

    protected AbstractUpdater(Context context) {
        this.context = context;
    }
}
