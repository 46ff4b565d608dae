/*
 * Tests the settings screen opened from the main screen's menu. setUp starts MainActivity, clicks
 * its settings item, pauses and stops it, and builds SettingsActivity from the recorded intent, so
 * each test can later bring the main screen back and check what the settings changed. Choices are
 * checked through the values stored in AppState.prefs() and through the labels, text size and
 * foreign text shown on the main screen and the phrase list. tearDown puts the global night mode
 * back because one test changes it.
 */
package com.mivovik.learngreekfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, opened from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private ActivityController<MainActivity> main;
    private AppCompatActivity settings;

    @Before
    public void setUp() {
        AppState.started();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(main.get()).clickMenuItem(R.id.menuSettings);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Main is stopped, not destroyed, as when another screen covers it; tests bring it back
        // with restart().start().resume().
        main.pause().stop();
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Runs work the settings screen posted while starting, before any test reads its views.
        idle();
    }

    @After
    public void tearDown() {
        // The default night mode is static in AppCompatDelegate and outlives the test, so it is
        // reset to follow the system after each test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private void choose(int language) {
        ((Spinner) settings.findViewById(R.id.simpleSpinner)).setSelection(language);
        idle();
    }

    private Intent click(int id) {
        settings.findViewById(id).performClick();
        idle();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(settings).getNextStartedActivity();
    }

    private static RecyclerView laidOut(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // Unlike the exact sizes in the other tests, the height is measured AT_MOST 1920; the
        // layout then places the list in the full 1080 by 1920 area so its rows can be read by
        // child index.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void languageChoiceStoresSearchColumnsAndRelabelsThisAndOtherScreens() {
        assertEquals("Settings", text(R.id.settingsText));

        // Amharic (3) has no vocabulary column, so the word search falls back to English.
        choose(3);
        // Four keys change together: native code, list index, phrase search column and vocabulary
        // search column.
        assertEquals("am", AppState.prefs().getString("NATIVE_LANGUAGE", null));
        assertEquals(3, AppState.prefs().getInt("LANGUAGE_CODE_INDEX", -1));
        assertEquals("lanAm", AppState.prefs().getString("SEARCH_DORBENO", null));
        assertEquals("vocLanEn", AppState.prefs().getString("SEARCH_VOCABULARY", null));
        // The settings title is relabelled at once, without reopening the screen.
        assertEquals("ቅንብሮች", text(R.id.settingsText));

        choose(19);
        assertEquals("de", AppState.prefs().getString("NATIVE_LANGUAGE", null));
        assertEquals(19, AppState.prefs().getInt("LANGUAGE_CODE_INDEX", -1));
        assertEquals("lanDe", AppState.prefs().getString("SEARCH_DORBENO", null));
        assertEquals("vocLanDe", AppState.prefs().getString("SEARCH_VOCABULARY", null));
        assertEquals("Einstellungen", text(R.id.settingsText));
        // The action bar title follows the language too.
        assertEquals("Einstellungen", settings.getSupportActionBar().getTitle().toString());
        assertEquals("Kontakt", text(R.id.contactApp));
        assertEquals("Textgröße", text(R.id.textSize));
        assertEquals("DSGVO-Einwilligung", text(R.id.consentGDPR));

        // Back on the main screen the vocabulary link is in German.
        main.restart().start().resume();
        idle();
        assertEquals("Wortschatz", ((TextView) main.get().findViewById(R.id.vocabularyTextView)).getText().toString());
        assertEquals("Einstellungen", ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuSettings).getTitle().toString());
    }

    @Test
    public void textSizeHideForeignAndThemeApplyToThePhraseList() {
        // With no size chosen the bar stands at 20, the size the lists use then.
        assertEquals(5, ((SeekBar) settings.findViewById(R.id.textSeekbar)).getProgress());
        ((SeekBar) settings.findViewById(R.id.textSeekbar)).setProgress(7);
        // Moving the bar from 5 to 7 stores 22, two above the default 20.
        assertEquals(22, AppState.prefs().getInt("TEXT_SIZE", 0));

        // A tap on the hide-foreign switch.
        View hide = settings.findViewById(R.id.hideForeignTextSwitch);
        // The switch gets a down event and, 50 ms later, an up event at the centre of its laid-out
        // bounds, the same as a finger tap.
        long t = SystemClock.uptimeMillis();
        float x = hide.getWidth() / 2f;
        float y = hide.getHeight() / 2f;
        hide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        hide.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertTrue(AppState.prefs().getBoolean(app.dorbeno.localization.SettingsStore.HIDE_FOREIGN_TEXT, false));

        // The phrase list, opened from the main screen's first tile, follows both settings.
        main.restart().start().resume();
        idle();
        // The first laid-out child of the main screen's grid is tile 0.
        laidOut(main.get()).getChildAt(0).findViewById(R.id.dorbenoCategoryImage).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DorbenoActivity.class.getName(), intent.getComponent().getClassName());
        Activity phrases = Robolectric.buildActivity(DorbenoActivity.class, intent).setup().get();
        idle();
        View row = laidOut(phrases).getChildAt(0);
        TextView nativeText = row.findViewById(R.id.nativeTextView);
        // getTextSize returns pixels, so the stored 22 is converted as sp with this screen's
        // display metrics before comparing.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, phrases.getResources().getDisplayMetrics());
        assertEquals(px, nativeText.getTextSize(), 0.01f);
        assertFalse(nativeText.getText().toString().isEmpty());
        // The hide setting leaves the foreign text empty while the native text is filled.
        assertEquals("", ((TextView) row.findViewById(R.id.foreignTextView)).getText().toString());

        // Day/night switch: night stores "dark" and switches night mode on, a second tap back.
        View dayNight = settings.findViewById(R.id.day_night_switch);
        dayNight.performClick();
        assertEquals("dark", AppState.prefs().getString("APP_THEME", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        dayNight.performClick();
        assertEquals("light", AppState.prefs().getString("APP_THEME", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void rowsOpenBuyDialogLinksAndConsentForm() {
        // The Information heading stands right above the first row it heads.
        ViewGroup rows = (ViewGroup) settings.findViewById(R.id.buyPro).getParent();
        assertEquals(rows.indexOfChild(settings.findViewById(R.id.buyPro)) - 1,
                rows.indexOfChild(settings.findViewById(R.id.informationText)));
        settings.findViewById(R.id.buyPro).performClick();
        // getLatestDialog returns the most recently shown dialog, here the buy dialog; its text is
        // the first entry of buyProMessageText.
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertEquals(settings.getResources().getStringArray(R.array.buyProMessageText)[0],
                ((TextView) buy.findViewById(R.id.buyText)).getText().toString());
        // The decline button closes the dialog.
        buy.findViewById(R.id.dialogDontBuy).performClick();
        assertFalse(buy.isShowing());

        Intent mail = click(R.id.contactApp);
        // The contact row opens a chooser wrapping a send intent of type message/rfc822, the mail
        // type, with one fixed address as its first recipient.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertEquals("contact@samplepublisher.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        Intent rate = click(R.id.rateApp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating link is built from the app's own package name.
        assertEquals("market://details?id=" + settings.getPackageName(), rate.getDataString());

        Intent share = click(R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The share text starts with the first share message, followed by a space and a store page
        // address.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                settings.getResources().getStringArray(R.array.shareTextMessage)[0] + " http://play.google.com/store/apps/details?id="));

        assertEquals("market://search?q=pub:\"SamplePublisher\"", click(R.id.moreApp).getDataString());
        assertEquals("https://twitter.com/samplepublisher", click(R.id.twitterApp).getDataString());
        assertEquals("https://www.facebook.com/samplepublisher", click(R.id.facebookApp).getDataString());

        // GDPR row: the consent form offers three choices; non-personalized is stored as such.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.consentGDPR).getVisibility());
        settings.findViewById(R.id.consentGDPR).performClick();
        idle();
        // The consent form is a framework AlertDialog, so Robolectric's ShadowAlertDialog finds
        // it; its list has three items.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals(3, form.getListView().getAdapter().getCount());
        // Item 1 is the second choice, stored as NON_PERSONALIZED.
        shadowOf(form).clickOnItem(1);
        idle();
        assertEquals("NON_PERSONALIZED", AppState.prefs().getString("CONSENT_STATUS", null));

        // The ad-free choice stores PERSONALIZED and opens the paid app's store page.
        settings.findViewById(R.id.consentGDPR).performClick();
        idle();
        // Item 2 stores PERSONALIZED and starts a view of another app's store page.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals("PERSONALIZED", AppState.prefs().getString("CONSENT_STATUS", null));
        assertEquals("https://play.google.com/store/apps/details?id=com.mivovik.learngreek",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
