package app.dorbeno.localization;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in the "DORBENO_APP" preferences file. Each kind of setting is read through
 * one method here, so a key has one default wherever it is read.
 */
public class SettingsStore {

    /** Boolean: true hides the Greek text and romanization of a phrase until it is tapped. */
    public static final String HIDE_FOREIGN_TEXT = "HIDE_FOREIGN_TEXT";
    /** Int: index of the frame picture the tests draw around the question (0..5). */
    public static final String FRAME_INDEX = "FRAME_INDEX";
    /** Best scores of one category, one slot per test: Choose, Write, Listen, Mixed, Match. */
    public static final String NO_SCORES = "0,0,0,0,0,";

    /**
     * Every setting goes through this one private file, under the same name the direct readers
     * elsewhere use.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE);
    }

    /** The default of a string key, the same as the direct readers of that key use; never null. */
    private static String defaultFor(String key) {
        // Keys not listed here fall back to the empty string, never null.
        switch (key) {
            case "NATIVE_LANGUAGE":
                return "ja";
            case "FOREIGN_LANGUAGE":
                return "en";
            case "VCB_CATEGORY":
                return "phrs_greetings";
            default:
                return "";
        }
    }

    private static String read(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    private static void write(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    // String settings: one reader.
    public String getString(Context context, String key) {
        // The fallback depends on the key. An unset "VCB_CATEGORY" reads as "phrs_greetings", and
        // an unset unknown key reads as "".
        return read(context, key, defaultFor(key));
    }

    // String settings: one writer.
    public void putString(Context context, String key, String value) {
        write(context, key, value);
    }

    /** Text size in sp as stored by the settings seek bar; 0 when none was chosen. */
    public int getTextSize(Context context) {
        // 0 means no size was saved, not a size of zero.
        return prefs(context).getInt("TEXT_SIZE", 0);
    }

    /** "light" or "dark", as ThemeSwitchListener stores it; "light" when unset. */
    public String getTheme(Context context) {
        return read(context, "APP_THEME", "light");
    }

    // The "hide foreign text" switch. Every reader treats true as hidden until tapped.
    public boolean isForeignTextHidden(Context context) {
        return prefs(context).getBoolean(HIDE_FOREIGN_TEXT, false);
    }

    public void setForeignTextHidden(Context context, boolean hidden) {
        prefs(context).edit().putBoolean(HIDE_FOREIGN_TEXT, hidden).apply();
    }

    // Best scores, stored under the category key itself.
    public String getScores(Context context, String category) {
        // The category name is the key itself, so it must not equal another setting key. An unset
        // category reads NO_SCORES, which is five zeros each followed by a comma.
        return read(context, category, NO_SCORES);
    }

    /**
     * The string is stored as given; its five-slot format is not checked.
     */
    public void saveScores(Context context, String category, String scores) { write(context, category, scores); }

    // Frame picture shared by all tests.
    public int getFrameIndex(Context context) {
        return prefs(context).getInt(FRAME_INDEX, 0);
    }

    public void saveFrameIndex(Context context, int index) {
        // The index is not range-checked; any int is stored as given.
        prefs(context).edit().putInt(FRAME_INDEX, index).apply();
    }
}
