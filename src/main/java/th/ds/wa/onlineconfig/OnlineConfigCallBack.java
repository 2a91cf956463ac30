/*
 * Callback contract reporting either a config string with its type, or a failure reason.
 */
package th.ds.wa.onlineconfig;

public interface OnlineConfigCallBack {
    void onGetOnlineConfigSuccessful(String onlineConfigString, String onlineConfigType);

    void onGetOnlineConfigFailed(String reason);
}
