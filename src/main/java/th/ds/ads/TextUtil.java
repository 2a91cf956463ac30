/*
 * Treats null and zero-length text alike as empty; whitespace-only text is not empty.
 */
package th.ds.ads;

public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
