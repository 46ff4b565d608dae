/*
 * Drives MainActivity through Robolectric and checks three things: what it writes to AppState's
 * preferences, which localized texts it shows and which activity it starts. Most tests first call
 * AppState.started() so the start is not a first start. They then build the activity with start(),
 * act on a view and pop the next started intent. Grid checks lay the RecyclerView out by hand at
 * 1080x1920, because no tile views exist before layout. Tests that change the JVM default locale
 * rely on restoreLocale to undo the change after each test.
 */
package com.mivovik.learngreekfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The main screen: first start, category grid, vocabulary link, menu, consent, review, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Captured when JUnit creates the test instance, before any test changes it. Locale.setDefault
     * is JVM-wide, so without the restore a German or unknown default would leak into later tests.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    /**
     * setup() moves the activity through create, start and resume and makes it visible. Idling the
     * main looper then runs anything it posted during those steps, before the caller asserts.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The tiles of the category grid after layout. */
    private static List<View> tiles(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // RecyclerView creates only the children that fit in 1920 px, so the returned list holds
        // the tiles visible on that screen. The tests expect three.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            tiles.add(rv.getChildAt(i));
        }
        return tiles;
    }

    private static List<String> labels(MainActivity activity) {
        List<String> labels = new ArrayList<>();
        for (View tile : tiles(activity)) {
            // A tile without this text view would throw a NullPointerException here.
            labels.add(((TextView) tile.findViewById(R.id.dorbenoCategoryText)).getText().toString());
        }
        return labels;
    }

    private static String title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    @Config(qualifiers = "de")
    public void firstStartPicksLanguageFromLocaleAndOpensSettings() {
        // The qualifier localizes resources, while setDefault changes the JVM default locale. Both
        // are set so the picked language and the shown strings agree.
        Locale.setDefault(Locale.GERMAN);
        MainActivity activity = start();

        SharedPreferences prefs = AppState.prefs();
        assertEquals("de", prefs.getString("NATIVE_LANGUAGE", null));
        assertEquals(19, prefs.getInt("LANGUAGE_CODE_INDEX", -1));
        assertFalse(prefs.getBoolean("FIRST_START", true));
        // 47 * 3600_000L is 169,200,000 ms, so the first review date must lie more than 47 hours
        // after the check.
        assertTrue(prefs.getLong("RATE_TIME", 0) > System.currentTimeMillis() + 47 * 3600_000L);
        assertEquals("lanEl", prefs.getString("SEARCH_DORBENO_FOREIGN", null));
        assertEquals("romEl", prefs.getString("SEARCH_DORBENO_FOREIGN_ROM", null));
        assertEquals("vocLanEl", prefs.getString("SEARCH_VOCABULARY_FOREIGN", null));
        assertEquals("vocRomEl", prefs.getString("SEARCH_VOCABULARY_FOREIGN_ROM", null));
        // getNextStartedActivity pops the oldest started intent, so each call sees the next one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // The screen behind Settings already speaks the picked language.
        assertEquals(Arrays.asList("Begrüßungen", "Essen", "Einkaufen"), labels(activity));
        assertEquals("Griechisch lernen", title(activity));
        assertEquals("Wortschatz", ((TextView) activity.findViewById(R.id.vocabularyTextView)).getText().toString());
        assertNull("no consent form on the first start", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void firstStartMapsLegacyAndUnknownLocaleCodes() {
        // Each row is {JVM locale, expected NATIVE_LANGUAGE, expected LANGUAGE_CODE_INDEX}. iw and
        // in are Java's legacy codes for Hebrew and Indonesian, and xx is expected to fall back to
        // English at index 0.
        String[][] cases = {{"iw", "he", "22"}, {"in", "id", "26"}, {"xx", "en", "0"}};
        for (String[] c : cases) {
            // Clearing and committing synchronously turns every pass into a first start again.
            AppState.prefs().edit().clear().commit();
            Locale.setDefault(new Locale(c[0]));
            start();
            // The locale code as the message names the failing row.
            assertEquals(c[0], c[1], AppState.prefs().getString("NATIVE_LANGUAGE", null));
            assertEquals(c[0], Integer.parseInt(c[2]), AppState.prefs().getInt("LANGUAGE_CODE_INDEX", -1));
        }
    }

    @Test
    public void gridShowsCategoriesAndImageOpensPhraseList() {
        // Made first, this call is expected to skip the first-start path. The next assertion
        // checks that Settings is not opened.
        AppState.started();
        MainActivity activity = start();
        assertNull("a later start does not open Settings", shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList("Greetings", "Eating", "Shopping"), labels(activity));
        assertEquals("Learn Greek", title(activity));

        // Tile 1 is Eating, and tapping its image stores both the category key and the shown
        // label.
        tiles(activity).get(1).findViewById(R.id.dorbenoCategoryImage).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DorbenoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("phrs_eating", AppState.prefs().getString("PHR_CATEGORY", null));
        assertEquals("Eating", AppState.prefs().getString("PHRASE_CATEGORY", null));
    }

    @Test
    public void gridInFrenchAndLabelOpensPhraseList() {
        // Starts with French values, so the labels, title and vocabulary text below must come out
        // in French.
        AppState.started("fr", 18, "vocLanFr");
        MainActivity activity = start();
        assertEquals(Arrays.asList("Salutations", "Manger", "Achats"), labels(activity));
        assertEquals("Apprendre le grec", title(activity));
        assertEquals("Vocabulaire", ((TextView) activity.findViewById(R.id.vocabularyTextView)).getText().toString());

        // This taps the label rather than the image, since either part opens the list.
        // PHR_CATEGORY keeps the language-independent key phrs_shopping, while PHRASE_CATEGORY
        // gets the French label.
        tiles(activity).get(2).findViewById(R.id.dorbenoCategoryText).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DorbenoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("phrs_shopping", AppState.prefs().getString("PHR_CATEGORY", null));
        assertEquals("Achats", AppState.prefs().getString("PHRASE_CATEGORY", null));
        // Building the phrase screen from the sent intent shows that the stored French label
        // reaches its toolbar.
        DorbenoActivity phrases = Robolectric.buildActivity(DorbenoActivity.class, next).setup().get();
        assertEquals("Achats", ((Toolbar) phrases.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void vocabularyLinkOpensVocabularyGroups() {
        AppState.started();
        MainActivity activity = start();
        // It looks like the app's other buttons.
        assertEquals(R.drawable.theme_all_button_border,
                shadowOf(activity.findViewById(R.id.vocabularyTextView).getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.vocabularyTextView).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainVocabulary.class.getName(), next.getComponent().getClassName());
        // Setting the target up with the sent intent shows that it opens without throwing.
        assertNotNull(Robolectric.buildActivity(MainVocabulary.class, next).setup().get());
    }

    /** WCAG contrast of the toolbar's title on the toolbar's colour. */
    private static double titleContrast(Toolbar bar) {
        // Toolbar shows its title in a child TextView, found here by matching the text.
        // calculateContrast returns a ratio from 1 to 21, where higher is more readable. The cast
        // needs a plain ColorDrawable background; any other drawable fails with
        // ClassCastException.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof TextView && ((TextView) v).getText().equals(bar.getTitle())) {
                return ColorUtils.calculateContrast(((TextView) v).getCurrentTextColor(),
                        ((ColorDrawable) bar.getBackground()).getColor());
            }
        }
        throw new AssertionError("no title");
    }

    @Test
    public void toolbarTitleIsAsReadableInNightModeAsByDay() {
        // The screens' toolbar as the app's theme draws it in night mode.
        Context app = RuntimeEnvironment.getApplication();
        // A copy of the current configuration with the night flag set, so that night-qualified
        // resources resolve through createConfigurationContext.
        Configuration night = new Configuration(app.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        // The theme wrapper supplies the app theme's attributes, which the toolbar's colours come
        // from and which a bare configuration context lacks.
        Context context = new ContextThemeWrapper(app.createConfigurationContext(night), R.style.AppTheme);
        // Inflating the whole main layout without a parent yields the toolbar exactly as the
        // layout declares it.
        Toolbar bar = LayoutInflater.from(context).inflate(R.layout.activity_main, null).findViewById(R.id.toolbar);
        bar.setTitle("Learn Greek");
        // By day, white on the day purple is about 7.6:1.
        assertTrue(titleContrast(bar) > 7);
    }

    @Test
    public void settingsMenuItemOpensSettings() {
        AppState.started();
        MainActivity activity = start();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.menuSettings));
        // performIdentifierAction routes the item through the activity's menu handling, as a tap
        // would.
        toolbar.getMenu().performIdentifierAction(R.id.menuSettings, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(SettingsActivity.class, next).setup().get());
    }

    @Test
    public void consentFormShownWhenNoStatusStoredAndChoiceIsStored() {
        // {item picked, status stored, npa extra of the search screen's banner request}
        String[][] cases = {{"Non-personalized ads", "NON_PERSONALIZED", "1"}, {"Personalized ads", "PERSONALIZED", null}};
        // Each pass removes the stored status so the form appears again. A null in c[2] means no
        // npa extra is expected, which is the case for personalized requests.
        for (String[] c : cases) {
            AppState.started().edit().remove("CONSENT_STATUS").commit();
            MainActivity activity = start();

            AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull("consent form shown", form);
            assertTrue(form.isShowing());
            // The item is found by its label; indexOf gives -1 if the label is missing.
            shadowOf(form).clickOnItem(Arrays.asList(shadowOf(form).getItems()).indexOf(c[0]));
            // Idling lets work posted by the item's handler run before the stored status is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], AppState.prefs().getString("CONSENT_STATUS", null));

            // The search screen opened next through the FAB asks for its banner with the choice.
            activity.findViewById(R.id.fab).performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The FAB's dialog, confirmed with its positive button, starts the search screen; that
            // intent is popped here.
            Intent search = shadowOf(activity).getNextStartedActivity();
            AdRequest request = Robolectric.buildActivity(VocabularySearchActivity.class, search).setup().get()
                    .adView.lastRequest;
            Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
            // A null bundle counts as no npa extra, which matches the null expected for
            // personalized ads.
            assertEquals(c[0], c[2], extras == null ? null : extras.getString("npa"));
        }
    }

    @Test
    public void consentRules() {
        // A stored status: no form.
        AppState.started();
        // Robolectric resets its dialog shadows between tests, so null means this start showed no
        // form.
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The ad-free choice stores PERSONALIZED (ads stay on in the free app) and opens the pro app's page.
        AppState.prefs().edit().remove("CONSENT_STATUS").commit();
        // This second start has no stored status, so the form appears.
        MainActivity activity = start();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(form).clickOnItem(Arrays.asList(shadowOf(form).getItems()).indexOf("Ad-free version"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PERSONALIZED", AppState.prefs().getString("CONSENT_STATUS", null));
        // The store intent is the next start after the ad-free item is picked.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.mivovik.learngreek",
                store.getData().toString());
    }

    @Test
    public void reviewRequestedOnceRateTimeHasPassed() {
        // A RATE_TIME of 0 lies in the past, so this start is due to ask for a review.
        AppState.started().edit().putLong("RATE_TIME", 0L).commit();
        start();

        long next = AppState.prefs().getLong("RATE_TIME", 0L);
        assertTrue("RATE_TIME moved into the future", next > Calendar.getInstance().getTimeInMillis());

        // The next start before that time asks nothing and leaves RATE_TIME alone.
        start();
        // An unchanged RATE_TIME shows that the second start did not take the review path.
        assertEquals(next, AppState.prefs().getLong("RATE_TIME", 0L));
    }

    @Test
    public void backPressLeavesTheApp() {
        AppState.started();
        MainActivity activity = start();

        // Back is expected to finish this screen rather than open another.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
