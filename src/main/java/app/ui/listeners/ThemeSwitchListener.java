/*
 * Turns a change of the day/night switch into a saved APP_THEME value and an app-wide AppCompat
 * night mode.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.mahfa.dnswitch.DayNightSwitchListener;
import com.mivovik.learngreekfree.SettingsActivity;

public class ThemeSwitchListener implements DayNightSwitchListener {

    /**
     * Supplies the context whose private preferences hold the theme value.
     */
    public final SettingsActivity settingsActivity;

    public void onSwitch(final boolean isNight) {
        int nightMode;
        // true means dark: "dark" is stored and MODE_NIGHT_YES is used. false stores "light" and
        // uses MODE_NIGHT_NO.
        if (isNight) {
            SharedPreferences.Editor editor = this.settingsActivity.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
            editor.putString("APP_THEME", "dark");
            editor.apply();
            nightMode = AppCompatDelegate.MODE_NIGHT_YES;
        } else {
            SharedPreferences.Editor editor = this.settingsActivity.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
            editor.putString("APP_THEME", "light");
            editor.apply();
            nightMode = AppCompatDelegate.MODE_NIGHT_NO;
        }
        // This runs after the preference is written. apply() updates the in-memory preferences at
        // once and writes to disk later, so code that reads APP_THEME right after the mode change
        // already sees the new value.
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    public ThemeSwitchListener(final SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}
