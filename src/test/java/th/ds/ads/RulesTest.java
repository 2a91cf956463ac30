/*
 * Pins three sets of rules. JsonUtils parses leniently. AppUpdateInfo stays empty unless a reply
 * carries a usable release. ReflectUtils picks an overload by the declared parameter types and
 * throws for anything missing.
 */
package th.ds.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import th.ds.wa.update.AppUpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void jsonGivesNullOrTheDefaultForWhatIsNotThere() throws Exception {
        assertNull(JsonUtils.parseJson("not json"));
        // An array is valid JSON but not an object, so it gives null just as plain text does.
        assertNull(JsonUtils.parseJson("[1, 2]"));
        JSONObject json = JsonUtils.parseJson("{\"n\": 7, \"s\": \"7\", \"o\": {}}");
        assertEquals(7, JsonUtils.optInt(json, "n", -1));
        assertEquals(-1, JsonUtils.optInt(json, "s", -1));
        assertEquals(-1, JsonUtils.optInt(json, "missing", -1));
        assertEquals("7", JsonUtils.optString(json, "s", null));
        assertNull(JsonUtils.optString(json, "n", null));
        assertEquals(0, JsonUtils.optJSONObject(json, "o", null).length());
        assertNull(JsonUtils.optJSONObject(json, "s", null));
    }

    @Test
    public void updateInfoStaysEmptyForAnyReplyButANewerRelease() {
        Application app = RuntimeEnvironment.getApplication();
        // Each reply lacks something: no text, empty text, non-JSON, c of 1, no d, d without url,
        // or vc as a string.
        for (String reply : new String[]{null, "", "<html>", "{\"c\":1,\"d\":{\"url\":\"u\",\"vc\":9}}",
                "{\"c\":0}", "{\"c\":0,\"d\":{\"vc\":9}}", "{\"c\":0,\"d\":{\"url\":\"u\",\"vc\":\"9\"}}"}) {
            assertNull(reply, new AppUpdateInfo(app, reply).getUrl());
        }
        // A reply with no c at all is still accepted, unlike c of 1. A missing name gives null.
        AppUpdateInfo info = new AppUpdateInfo(app, "{\"d\":{\"url\":\"u\",\"vc\":9}}");
        assertEquals("u", info.getUrl());
        assertNull(info.getVersionName());
    }

    @Test
    public void reflectionTellsOverloadsApartAndThrowsForWhatIsMissing() throws Exception {
        char[] chars = {'a', 'b'};
        // The same char array yields "ab" through valueOf(char[]), but an array string starting
        // "[C@" through valueOf(Object), so the declared types, not the argument, choose the
        // overload.
        assertEquals("ab", ReflectUtils.invokeStaticMethod("java.lang.String", "valueOf", new Class[]{char[].class}, new Object[]{chars}));
        assertTrue(((String) ReflectUtils.invokeStaticMethod("java.lang.String", "valueOf", new Class[]{Object.class}, new Object[]{chars})).startsWith("[C@"));
        assertEquals(2, ReflectUtils.invokeMethod(String.class, "length", null, "ab", null));
        assertEquals("ab", ReflectUtils.newInstance("java.lang.String", new Class[]{char[].class}, new Object[]{chars}));
        assertThrows(ClassNotFoundException.class, () -> ReflectUtils.loadClass("th.ds.proxy.Missing"));
        // A type list that matches no overload fails at lookup, before any call is made.
        assertThrows(NoSuchMethodException.class, () -> ReflectUtils.invokeMethod(String.class, "length", new Class[]{int.class}, "ab", new Object[]{1}));
    }
}
