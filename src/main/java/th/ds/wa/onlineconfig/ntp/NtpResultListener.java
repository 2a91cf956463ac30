/*
 * Listener called when an NTP check finishes, passing whether to use NTP.
 */
package th.ds.wa.onlineconfig.ntp;

public interface NtpResultListener {

    void onCheckNtpFinish(boolean useNtp);

}
