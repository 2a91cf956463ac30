/*
 * Parses a JSON response into update details, filling the fields only when every check passes. The
 * constructor runs a chain of early returns: the text must be non-empty and parse, "c" must be 0,
 * "d" must be an object, "url" must be non-empty and "vc" must exceed the installed version code.
 * A failed check returns before any setter runs, leaving null strings and a zero version code.
 */
package th.ds.wa.update;

import android.content.Context;

import org.json.JSONObject;

import th.ds.ads.AppVersion;
import th.ds.ads.JsonUtils;
import th.ds.ads.Logger;
import th.ds.ads.TextUtil;

public class AppUpdateInfo {

    private String versionName;
    private String updateTips;
    private String url;
    private int versionCode;

    public AppUpdateInfo(Context context, String json) {
        try {
            if (TextUtil.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = JsonUtils.parseJson(json);
            if (jsonObject == null) {
                return;
            }

            // A missing "c" defaults to 0, so a response without it counts as success.
            int state = JsonUtils.optInt(jsonObject, "c", 0);
            if (state != 0) {
                return;
            }
            JSONObject updateInfo = JsonUtils.optJSONObject(jsonObject, "d", null);
            if (updateInfo == null) {
                return;
            }
            String url = JsonUtils.optString(updateInfo, "url", null);
            if (TextUtil.isEmpty(url)) {
                return;
            }
            // For example, with installed code 12, "vc" 13 passes, while 12 or a missing value (0)
            // returns.
            int versionCode = JsonUtils.optInt(updateInfo, "vc", 0);
            // only newer versions than the installed one are reported
            if (versionCode <= AppVersion.getVersionCode(context)) {
                return;
            }
            // Name and tips may stay null even when an update is reported.
            String versionName = JsonUtils.optString(updateInfo, "vn", null);
            String updateTips = JsonUtils.optString(updateInfo, "tips", null);
            setUpdateTips(updateTips);
            setUrl(url);
            setVersionCode(versionCode);
            setVersionName(versionName);
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    public int getVersionCode() {
        return versionCode;
    }

    void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateTips() {
        return updateTips;
    }

    void setUpdateTips(String updateTips) {
        this.updateTips = updateTips;
    }

    public String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

}
