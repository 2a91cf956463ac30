/*
 * Single-method callback that receives an AppUpdateInfo instance when update information arrives.
 */
package th.ds.wa.update;

public interface AppUpdateCallback {

    void onUpdateInfoReceived(AppUpdateInfo updateInfo);

}
