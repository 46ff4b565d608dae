/*
 * Plays the three vocabulary tests of the family category end to end under Robolectric, each
 * started from a live VocabularyCategoryActivity. setUp builds lookup maps from the complete.realm
 * asset, so the helpers can answer each question from the prompt or from the sound URI that the
 * play button builds. The tests follow a fixed order. open() taps a category button and launches
 * the test from the sent intent, and play() answers six questions. checkResults() and
 * checkMedalDialog() then read the results, and back() returns to the category screen, whose bars
 * and medals checkCategory() reads. wrongEl carries the one wrongly answered Greek word from play
 * to checkResults.
 */
package com.mivovik.learngreekfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import app.dorbeno.localization.SettingsStore;
import com.google.android.exoplayer2.SimpleExoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Mixed, Match and Speed tests, opened from the family category screen and played as a user. */
@RunWith(RobolectricTestRunner.class)
public class MixedMatchSpeedTest {
    /**
     * The four answer buttons that tap() scans in order.
     */
    private static final int[] OPTIONS = {R.id.answerOption1, R.id.answerOption2, R.id.answerOption3, R.id.answerOption4};
    /**
     * There are seven rows per side but only six family words, so tapForeign skips rows that are
     * not visible.
     */
    private static final int[] NATIVE_ROWS = {R.id.matchNativeText1, R.id.matchNativeText2, R.id.matchNativeText3,
            R.id.matchNativeText4, R.id.matchNativeText5, R.id.matchNativeText6, R.id.matchNativeText7};
    private static final int[] FOREIGN_ROWS = {R.id.matchForeignText1, R.id.matchForeignText2, R.id.matchForeignText3,
            R.id.matchForeignText4, R.id.matchForeignText5, R.id.matchForeignText6, R.id.matchForeignText7};

    /** en <-> el of the family words (both directions in one map), sound key -> el, el -> sound key. */
    private final Map<String, String> translation = new HashMap<>();
    /**
     * Maps each word's vocRomEl to its vocLanEl; answer() takes the vocRomEl from the sound file
     * name.
     */
    private final Map<String, String> romToEl = new HashMap<>();
    private final Map<String, String> elToRom = new HashMap<>();
    /**
     * One category screen per test. It is paused and stopped while a test screen is open and
     * resumed by back().
     */
    private ActivityController<VocabularyCategoryActivity> category;
    /**
     * The Greek form of the wrongly answered word, or null when all answers were right. Each test
     * instance starts with null.
     */
    private String wrongEl;

    @Before
    public void setUp() throws Exception {
        // The prefs MainVocabulary's family tile writes.
        AppState.started().edit().putString("VCB_CATEGORY", "cat_voc_family")
                .putInt("VOC_CATEGORY_POSITION", 2).putString("VOCABULARY_CATEGORY", "Family").commit();
        // The asset is parsed as one JSON document; the \A delimiter makes next() return the whole
        // stream.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("complete.realm")) {
            JSONArray words = new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next())
                    .getJSONArray("Vocabulary");
            for (int i = 0; i < words.length(); i++) {
                JSONObject w = words.getJSONObject(i);
                // Only family words are kept, so the maps cover exactly what the tests ask.
                if (!w.getString("vocabularyCategory").equals("cat_voc_family")) continue;
                // Storing both directions lets answer() translate a prompt in either language.
                translation.put(w.getString("vocLanEn"), w.getString("vocLanEl"));
                translation.put(w.getString("vocLanEl"), w.getString("vocLanEn"));
                romToEl.put(w.getString("vocRomEl"), w.getString("vocLanEl"));
                elToRom.put(w.getString("vocLanEl"), w.getString("vocRomEl"));
            }
        }
        // Every loop below assumes six questions or six pairs, one per family word.
        assertEquals(6, romToEl.size());
        // setup() brings the category screen to resumed once for the whole test.
        category = Robolectric.buildActivity(VocabularyCategoryActivity.class).setup();
    }

    /** Taps the category screen's button and starts the intent it sends. */
    private <T extends Activity> ActivityController<T> open(int button, Class<T> type) {
        category.get().findViewById(button).performClick();
        // Pops the intent the tap sent, so the next open() sees only its own.
        Intent intent = shadowOf(category.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the category screen mirrors a test screen covering it, so back()
        // can restart it.
        category.pause().stop();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Closes the test and comes back to the category screen. */
    private void back(ActivityController<?> test) {
        // Finishing before driving the lifecycle to destroy lets the test screen release what it
        // holds; the mixed test checks this on its player.
        test.get().finish();
        test.pause().stop().destroy();
        // Restarting and resuming lets the category screen refresh before checkCategory reads it.
        category.restart().start().resume();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the option showing answer (right) or any other option (wrong). */
    private static void tap(Activity a, String answer, boolean right) {
        for (int id : OPTIONS) {
            // With right true this taps the option equal to the answer; with right false it taps
            // the first option that differs.
            if (text(a, id).equals(answer) == right) {
                a.findViewById(id).performClick();
                return;
            }
        }
        fail("no option for " + answer);
    }

    /** The answer to the question on screen: from the prompt text, or from the sound the play button plays. */
    private String answer(Activity a) {
        View play = a.findViewById(R.id.playLayout);
        // A sound question shows the play area and hides the prompt text.
        if (play != null && play.getVisibility() == View.VISIBLE) {
            assertEquals(View.GONE, a.findViewById(R.id.foreignWord).getVisibility());
            a.findViewById(R.id.playButton).performClick();
            String uri = SimpleExoPlayer.lastBuilt.getUri().toString();
            assertTrue(uri, uri.startsWith("asset:///sound/") && uri.endsWith(".mp3"));
            return romToEl.get(uri.substring(15, uri.length() - 4));
        }
        // A text prompt in either language maps to its translation. A word outside the family
        // gives null, which play() catches with assertNotNull.
        return translation.get(text(a, R.id.foreignWord));
    }

    /** Answers the six questions; wrongAt (1-based, 0 for none) is answered wrongly. */
    private void play(Activity a, int wrongAt, int nextButton) {
        // A wrongAt from 1 to 6 gives one wrong answer. A nextButton of 0 is for Speed, where no
        // next button is tapped and the answer tap alone moves on.
        for (int q = 1; q <= 6; q++) {
            String answer = answer(a);
            assertNotNull(answer);
            // The reminder is checked only on the sixth question, before its answer is tapped.
            if (q == 6 && nextButton != 0) {
                // Next on the last question with nothing chosen reminds and does not end the test.
                a.findViewById(nextButton).performClick();
                assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
                assertEquals(View.VISIBLE, a.findViewById(R.id.testView).getVisibility());
            }
            tap(a, answer, q != wrongAt);
            // The answer is Greek when it is a key of elToRom; otherwise it is English and gets
            // translated. Either way wrongEl holds the Greek word the results list.
            if (q == wrongAt) wrongEl = elToRom.containsKey(answer) ? answer : translation.get(answer);
            if (nextButton != 0) a.findViewById(nextButton).performClick();
        }
        // Idling lets the results screen appear from work posted after the last answer.
        idle();
    }

    /** Results shown: the percentage and the listed wrong words; a row tap plays the word's sound. */
    private void checkResults(Activity a, String percent, int rowClicked) {
        assertEquals(View.GONE, a.findViewById(R.id.testView).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.resultsView).getVisibility());
        assertEquals(percent, text(a, R.id.circle_progress));
        RecyclerView rv = a.findViewById(R.id.rv);
        // AT_MOST height lets the list wrap its rows, and layout creates them so getChildCount
        // counts results.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        // No wrong answer means an empty list, and rowClicked is then unused, so callers pass 0.
        if (wrongEl == null) {
            assertEquals(0, rv.getChildCount());
            return;
        }
        assertEquals(1, rv.getChildCount());
        View row = rv.getChildAt(0);
        // The native column shows the English word and the foreign column the Greek.
        assertEquals(translation.get(wrongEl), ((TextView) row.findViewById(R.id.resultsNativeTextView)).getText().toString());
        assertEquals(wrongEl, ((TextView) row.findViewById(R.id.resultsForeignTextView)).getText().toString());
        row.findViewById(rowClicked).performClick();
        // The tapped row plays the wrong word's sound, built from its vocRomEl.
        assertEquals("asset:///sound/" + elToRom.get(wrongEl) + ".mp3", SimpleExoPlayer.lastBuilt.getUri().toString());
        assertTrue(SimpleExoPlayer.lastBuilt.isPlaying());
    }

    /** The medal dialog just shown holds this image and closes after 3 s. */
    private static void checkMedalDialog(int medal) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ImageView image = d.findViewById(R.id.imageRecord);
        assertEquals(medal, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Moving the looper clock 3 s ahead runs the delayed dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(d.isShowing());
    }

    private void checkCategory(int bar, int medal, int progress, int medalImage) {
        ProgressBar p = category.get().findViewById(bar);
        // The bar shows the best score out of six, as the tests expect 6 and 5.
        assertEquals(progress, p.getProgress());
        assertEquals(medalImage, shadowOf(((ImageView) category.get().findViewById(medal)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mixedAsksTextAndSoundQuestionsAndKeepsTheBestScore() {
        // In this comma list the fourth value, 5, is the Mixed best; the Match test shows that the
        // fifth value holds the Match best.
        AppState.prefs().edit().putString("cat_voc_family", "1,2,3,5,4,").commit();
        ActivityController<VocabularyTestMixed> run = open(R.id.testMixed, VocabularyTestMixed.class);
        Activity a = run.get();
        String prompt = text(a, R.id.foreignWord);
        a.findViewById(R.id.playButton).performClick();
        // The player from the first play, which the second play must release before building
        // another.
        SimpleExoPlayer firstPlay = (SimpleExoPlayer) run.get().player;
        a.findViewById(R.id.playButton).performClick();
        assertTrue("a second play releases the first player", firstPlay.released);
        a.findViewById(R.id.nextQuestion).performClick();
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertEquals(prompt, text(a, R.id.foreignWord));

        // One wrong answer: 5 of 6 ties the stored best, so nothing is written and no medal shows.
        play(a, 3, R.id.nextQuestion);
        // 5 of 6 is 83.3 %, shown as 83%.
        checkResults(a, "83%", R.id.resultsNativeTextView);
        assertEquals("1,2,3,5,4,", AppState.prefs().getString("cat_voc_family", null));
        assertNull(ShadowDialog.getLatestDialog());
        back(run);
        assertTrue("leaving the test releases its player", ((SimpleExoPlayer) run.get().player).released);

        // A perfect run improves slot 3 only, shows gold, and the category screen shows it on return.
        wrongEl = null;
        run = open(R.id.testMixed, VocabularyTestMixed.class);
        play(run.get(), 0, R.id.nextQuestion);
        checkResults(run.get(), "100%", 0);
        // Only the fourth value changes, from 5 to 6.
        assertEquals("1,2,3,6,4,", AppState.prefs().getString("cat_voc_family", null));
        checkMedalDialog(R.drawable.med_gold);
        back(run);
        checkCategory(R.id.mixedProgressBar, R.id.mixedMedal, 6, R.drawable.med_gold_small);
    }

    @Test
    public void matchPairsByTextAndFramePickerSavesForAllTests() {
        ActivityController<VocabularyTestMatch> run = open(R.id.testMatch, VocabularyTestMatch.class);
        Activity a = run.get();

        // Frame picker: next three times, back once, select: index 2 saved for every test.
        shadowOf(a).clickMenuItem(R.id.menuVocFrame);
        Dialog frames = ShadowDialog.getLatestDialog();
        // Three next taps and one back tap end on frame 2, which imageframe2 later confirms on
        // another test.
        for (int i = 0; i < 3; i++) frames.findViewById(R.id.dialogFrameNext).performClick();
        frames.findViewById(R.id.dialogFrameBack).performClick();
        frames.findViewById(R.id.dialogSelectFrame).performClick();
        assertFalse(frames.isShowing());

        // One wrong pair (native row 1 with another word's Greek), then every pair right.
        String first = text(a, NATIVE_ROWS[0]);
        // Taps native row 1, then a Greek row that is not its translation.
        a.findViewById(NATIVE_ROWS[0]).performClick();
        tapForeign(a, translation.get(first), false);
        // The wrong pair's Greek word is the one the results must list.
        wrongEl = translation.get(first);
        idle();
        // Each pass reads native row 1 again, relying on matched pairs leaving row 1 on a word not
        // yet matched.
        for (int pair = 0; pair < 6; pair++) {
            String word = text(a, NATIVE_ROWS[0]);
            a.findViewById(NATIVE_ROWS[0]).performClick();
            tapForeign(a, translation.get(word), true);
        }
        idle();
        checkResults(a, "83%", R.id.resultsForeignTextView);
        // With no stored value the list is all zeros except the fifth value, the Match score of 5.
        assertEquals("0,0,0,0,5,", AppState.prefs().getString("cat_voc_family", null));
        checkMedalDialog(R.drawable.med_silver);
        back(run);
        checkCategory(R.id.matchProgressBar, R.id.matchMedal, 5, R.drawable.med_silver_small);

        // The saved frame is drawn around the prompt of another test.
        Activity speed = open(R.id.testSpeed, VocabularyTestSpeed.class).get();
        assertEquals(R.drawable.imageframe2,
                shadowOf(speed.findViewById(R.id.foreignWord).getBackground()).getCreatedFromResId());
    }

    @Test
    public void mixedAndSpeedFramePickersSaveOnSelectOnly() {
        // Mixed: next stops at the last frame; select saves it and frames the prompt and the play area.
        ActivityController<VocabularyTestMixed> mixed = open(R.id.testMixed, VocabularyTestMixed.class);
        Activity a = mixed.get();
        Dialog frames = frames(a);
        // Six next taps run past the last frame; a saved index of 5 shows that next stops there.
        for (int i = 0; i < 6; i++) frames.findViewById(R.id.dialogFrameNext).performClick();
        frames.findViewById(R.id.dialogSelectFrame).performClick();
        assertFalse(frames.isShowing());
        assertEquals(5, new SettingsStore().getFrameIndex(a));
        assertEquals(R.drawable.imageframe5, framedWith(a, R.id.foreignWord));
        assertEquals(R.drawable.imageframe5, framedWith(a, R.id.playLayout));
        // Close after stepping back saves and applies nothing.
        frames = frames(a);
        // Stepping back to frame 4 and then closing must leave index 5 and the shown frame as they
        // were.
        frames.findViewById(R.id.dialogFrameBack).performClick();
        frames.findViewById(R.id.dialogCloseFrame).performClick();
        assertFalse(frames.isShowing());
        assertEquals(5, new SettingsStore().getFrameIndex(a));
        assertEquals(R.drawable.imageframe5, framedWith(a, R.id.playLayout));
        back(mixed);

        // Speed: back stops at the first frame; select saves it and frames the prompt; close saves nothing.
        Activity speed = open(R.id.testSpeed, VocabularyTestSpeed.class).get();
        frames = frames(speed);
        // Six back taps stop at frame 0.
        for (int i = 0; i < 6; i++) frames.findViewById(R.id.dialogFrameBack).performClick();
        frames.findViewById(R.id.dialogSelectFrame).performClick();
        assertFalse(frames.isShowing());
        assertEquals(0, new SettingsStore().getFrameIndex(speed));
        assertEquals(R.drawable.imageframe0, framedWith(speed, R.id.foreignWord));
        frames = frames(speed);
        // One next tap followed by close must leave index 0.
        frames.findViewById(R.id.dialogFrameNext).performClick();
        frames.findViewById(R.id.dialogCloseFrame).performClick();
        assertFalse(frames.isShowing());
        assertEquals(0, new SettingsStore().getFrameIndex(speed));
        assertEquals(R.drawable.imageframe0, framedWith(speed, R.id.foreignWord));
    }

    /** Opens the frame picker from the test's menu. */
    private static Dialog frames(Activity a) {
        shadowOf(a).clickMenuItem(R.id.menuVocFrame);
        Dialog frames = ShadowDialog.getLatestDialog();
        assertTrue(frames.isShowing());
        return frames;
    }

    private static int framedWith(Activity a, int view) {
        return shadowOf(a.findViewById(view).getBackground()).getCreatedFromResId();
    }

    private static void tapForeign(Activity a, String greek, boolean right) {
        for (int id : FOREIGN_ROWS) {
            View row = a.findViewById(id);
            // Only visible rows count, since the seventh row is unused with six words.
            if (row.getVisibility() == View.VISIBLE && text(a, id).equals(greek) == right) {
                row.performClick();
                return;
            }
        }
        fail("no foreign row for " + greek);
    }

    @Test
    public void speedStoresTheLevelOfAPerfectRunAndEndsOnTimeOut() {
        ActivityController<VocabularyTestSpeed> run = open(R.id.testSpeed, VocabularyTestSpeed.class);
        Activity a = run.get();
        // Speed first shows the level choices; the test view appears only after one is picked.
        assertEquals(View.VISIBLE, a.findViewById(R.id.speedTestLevelLayout).getVisibility());
        a.findViewById(R.id.intermediateTest).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.testView).getVisibility());
        play(a, 0, 0);
        checkResults(a, "100%", 0);
        // Intermediate is stored as level 2 under the category key plus Speed.
        assertEquals(2, AppState.prefs().getInt("cat_voc_familySpeed", 0));
        checkMedalDialog(R.drawable.med_silver);
        back(run);
        assertEquals(R.drawable.med_silver_small,
                shadowOf(((ImageView) category.get().findViewById(R.id.speedMedal)).getDrawable()).getCreatedFromResId());

        // A perfect beginner run keeps the better stored level and shows no medal.
        int shown = ShadowDialog.getShownDialogs().size();
        run = open(R.id.testSpeed, VocabularyTestSpeed.class);
        run.get().findViewById(R.id.beginnerTest).performClick();
        play(run.get(), 0, 0);
        checkResults(run.get(), "100%", 0);
        assertEquals(2, AppState.prefs().getInt("cat_voc_familySpeed", 0));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        back(run);

        // Advanced gives 10 s: with no answer the time runs out and the results show 0 %.
        run = open(R.id.testSpeed, VocabularyTestSpeed.class);
        run.get().findViewById(R.id.advancedTest).performClick();
        // 11 s passes the 10 s limit. wrongEl is still null, so the results list must be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        checkResults(run.get(), "0%", 0);
        // The time-out run leaves the stored level at 2.
        assertEquals(2, AppState.prefs().getInt("cat_voc_familySpeed", 0));
    }
}
