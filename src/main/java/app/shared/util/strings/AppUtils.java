package app.shared.util.strings;

/**
 * Small static helpers used by SettingsActivity.
 */
public class AppUtils {

    public static StringBuilder newBuilder(String start) {
        // start must not be null, because StringBuilder(String) throws NullPointerException on
        // null.
        return new StringBuilder(start);
    }
}
