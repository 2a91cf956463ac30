/*
 * Serializable callback that receives a Context when an activity is destroyed.
 */
package th.ds.wa.listener;

import android.content.Context;

import java.io.Serializable;

public interface Interface_ActivityListener extends Serializable {
    void onActivityDestroy(Context context);
}
