/*
 * Plays the vocabulary tests Choose, Write and Listen end to end under Robolectric, reaching each
 * one through MainVocabulary's grid and the category screen. Each run then checks the results
 * view, the stored best scores and the category screen's bars and medals. setUp reads the Animals
 * words and the tile title from the complete.realm asset, parsed as JSON. Later steps look a word
 * up by whatever text or sound the test screen shows, so the tests do not depend on question
 * order. The category controller is built once per test and reused, and current tracks the open
 * test screen so that back can tear it down. The preference under KEY is a comma list of best
 * scores: Choose writes slot 0, Write slot 1 and Listen slot 2.
 */
package com.mivovik.learngreekfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorbeno.localization.SettingsStore;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choose, Write and Listen played as a user plays them, from the vocabulary grid's Animals tile through
 * the category screen; plus the frame picker shared by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseWriteListenTest {
    /**
     * Serves both as the category key in the data and as the preference key for the score list.
     */
    private static final String KEY = "cat_voc_animals";
    /**
     * The twelve letter tiles of the Write screen. tile() scans them in this order and takes the
     * first match.
     */
    private static final int[] TILES = {R.id.letter00, R.id.letter01, R.id.letter02, R.id.letter03, R.id.letter04,
            R.id.letter05, R.id.letter10, R.id.letter11, R.id.letter12, R.id.letter13, R.id.letter14, R.id.letter15};

    /** The category's words from the bundled data: {English, Greek, sound key}. */
    private final List<String[]> words = new ArrayList<>();
    private String tileTitle;
    private ActivityController<VocabularyCategoryActivity> category;
    private ActivityController<? extends Activity> current;

    @Before
    public void setUp() throws Exception {
        AppState.started();
        // The asset is read whole as UTF-8 and parsed as a JSON object with Vocabulary and
        // VocabularyCategory arrays.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("complete.realm")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONArray voc = data.getJSONArray("Vocabulary");
            for (int i = 0; i < voc.length(); i++) {
                JSONObject w = voc.getJSONObject(i);
                if (KEY.equals(w.getString("vocabularyCategory"))) {
                    // The third entry comes from vocRomEl. playListen and checkResults compare it
                    // with the sound file name in the player's uri.
                    words.add(new String[]{w.getString("vocLanEn"), w.getString("vocLanEl"), w.getString("vocRomEl")});
                }
            }
            JSONArray cats = data.getJSONArray("VocabularyCategory");
            for (int i = 0; i < cats.length(); i++) {
                if (KEY.equals(cats.getJSONObject(i).getString("categoryKey"))) {
                    tileTitle = cats.getJSONObject(i).getString("lanEn");
                }
            }
        }
        // Six words, so each run asks six questions. One miss gives 5 of 6, shown as 83%.
        assertEquals(6, words.size());
    }

    @Test
    public void chooseRecordsSlotZeroAndShowsTheMistake() {
        // Slot 0 is preset to 1, so the 5 this run earns is a new best. The other slots are left
        // as they are.
        AppState.prefs().edit().putString(KEY, "1,2,3,4,5,").commit();
        VocabularyTestChoose test = openTest(R.id.testChoose, VocabularyTestChoose.class);
        TextView prompt = test.findViewById(R.id.foreignWord);
        String first = prompt.getText().toString();

        // Next with nothing selected: a reminder, and the question stays.
        test.findViewById(R.id.nextQuestion).performClick();
        // array takes entry 0 of the string array as the text expected for the English start.
        assertEquals(array(R.array.noAnswerSelectedText), ShadowToast.getTextOfLatestToast());
        assertEquals(first, prompt.getText().toString());

        Set<String> asked = new HashSet<>();
        String[] missed = null;
        for (int q = 0; q < 6; q++) {
            assertEquals(View.GONE, test.findViewById(R.id.resultsView).getVisibility());
            // The prompt is either language; the expected option is the other one.
            String[] word = wordBy(prompt.getText().toString(), 0, 1);
            // When the prompt shows the English text the expected option is the Greek one, and the
            // other way round.
            String expected = prompt.getText().toString().equals(word[0]) ? word[1] : word[0];
            asked.add(word[2]);
            if (q == 2) {
                missed = word;
            }
            // At question 2, pick with wrong set returns the first option that does not show the
            // expected word, so exactly one question is missed.
            pick(test, expected, q == 2).performClick();
            test.findViewById(R.id.nextQuestion).performClick();
        }
        // Six distinct sound keys mean no word was asked twice.
        assertEquals(6, asked.size());

        // Only slot 0 changes, from 1 to 5.
        checkResults(test, missed, "5,2,3,4,5,");
        back(test);
        checkCategoryBar(R.id.chooseProgressBar, R.id.chooseMedal);
    }

    @Test
    public void writeSpellsWithTilesAndRecordsSlotOne() {
        // Slot 1 is preset to 3, so 5 is a new best. The 6 in slot 0 belongs to Choose and must
        // survive unchanged.
        AppState.prefs().edit().putString(KEY, "6,3,1,0,2,").commit();
        VocabularyTestWrite test = openTest(R.id.testWrite, VocabularyTestWrite.class);
        TextView prompt = test.findViewById(R.id.foreignWord);
        TextView typed = test.findViewById(R.id.typedText);
        test.findViewById(R.id.playButton).performClick();
        // Kept so that the second play tap can be shown to release it.
        SimpleExoPlayer firstPlay = (SimpleExoPlayer) test.player;
        test.findViewById(R.id.playButton).performClick();
        assertTrue("a second play releases the first player", firstPlay.released);

        Set<String> asked = new HashSet<>();
        String[] missed = null;
        for (int q = 0; q < 6; q++) {
            // The Write prompt is matched in column 0 only, so it is expected to show the English
            // word.
            String[] word = wordBy(prompt.getText().toString(), 0);
            asked.add(word[2]);
            String greek = word[1];
            if (q == 1) {
                missed = word;
                // At question 1 a tile with a different first letter is tapped before the right
                // one. The answer is completed correctly but still counts as the missed word.
                tile(test, greek.charAt(0), false).performClick();
            }
            tile(test, greek.charAt(0), true).performClick();
            if (q == 0) {
                // An unfinished word is not accepted.
                test.findViewById(R.id.nextQuestion).performClick();
                // With one letter typed, Next is refused. The prompt stays, and the typed text
                // shows the letter followed by an underscore.
                assertEquals(array(R.array.finishWordText), ShadowToast.getTextOfLatestToast());
                assertEquals(word[0], prompt.getText().toString());
                assertTrue(typed.getText().toString().startsWith(greek.charAt(0) + "_"));
            }
            for (int i = 1; i < greek.length(); i++) {
                // Spaces and slashes are not tapped. The trimmed typed text must still equal the
                // full Greek word, so the screen fills those characters in itself.
                if (greek.charAt(i) != ' ' && greek.charAt(i) != '/') {
                    tile(test, greek.charAt(i), true).performClick();
                }
            }
            assertEquals(greek, typed.getText().toString().trim());
            test.findViewById(R.id.nextQuestion).performClick();
        }
        assertEquals(6, asked.size());

        // Slot 1 goes from 3 to 5, and slots 0 and 2 to 4 are unchanged.
        checkResults(test, missed, "6,5,1,0,2,");
        back(test);
        // The player was built by the last play during the test, and back must release it.
        assertTrue("leaving the test releases its player", ((SimpleExoPlayer) test.player).released);
        checkCategoryBar(R.id.writeProgressBar, R.id.writeMedal);
    }

    @Test
    public void listenPlaysThePromptAndKeepsABetterRecord() {
        VocabularyTestListen test = openTest(R.id.testListen, VocabularyTestListen.class);
        test.findViewById(R.id.nextQuestion).performClick();
        assertEquals(array(R.array.noAnswerSelectedText), ShadowToast.getTextOfLatestToast());

        // Wrong only at question 3, so the result is 5 of 6. With no stored list, the record
        // becomes 0,0,5,0,0,.
        String[] missed = playListen(test, 3, -1);
        checkResults(test, missed, "0,0,5,0,0,");
        back(test);
        checkCategoryBar(R.id.listenProgressBar, R.id.listenMedal);

        // A worse second run keeps the record and shows no medal.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The category screen is paused again so that its next resume shows the unchanged record.
        category.get().findViewById(R.id.testListen).performClick();
        category.pause();
        current = Robolectric.buildActivity(VocabularyTestListen.class,
                shadowOf(category.get()).getNextStartedActivity()).setup();
        VocabularyTestListen again = (VocabularyTestListen) current.get();
        // Questions 4 and 5 are answered wrong, giving 4 of 6. The screen shows 66%, the decimal
        // part dropped.
        playListen(again, -1, 4);
        assertEquals("66%", ((TextView) again.findViewById(R.id.circle_progress)).getText().toString());
        // 4 does not beat the stored 5, so slot 2 keeps 5.
        assertEquals("0,0,5,0,0,", AppState.prefs().getString(KEY, null));
        // No new dialog was shown, meaning no medal dialog for a run that is not a record.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        back(again);
        // The bar and medal still show 5 of 6 from the first run.
        checkCategoryBar(R.id.listenProgressBar, R.id.listenMedal);
    }

    @Test
    public void framePickerSavesOneFrameForAllTests() {
        VocabularyTestChoose choose = openTest(R.id.testChoose, VocabularyTestChoose.class);
        Dialog dialog = openFrames(choose);
        // With no frame saved, the picker opens on imageframe0.
        assertEquals(drawable("imageframe0"), res(((ImageView) dialog.findViewById(R.id.dialogFrameImage)).getDrawable()));
        dialog.findViewById(R.id.dialogFrameNext).performClick();
        dialog.findViewById(R.id.dialogFrameNext).performClick();
        assertEquals(drawable("imageframe2"), res(((ImageView) dialog.findViewById(R.id.dialogFrameImage)).getDrawable()));
        dialog.findViewById(R.id.dialogSelectFrame).performClick();
        assertFalse(dialog.isShowing());
        // Select stores index 2. The Choose screen applies the frame to the foreignWord
        // background, while Write and Listen apply it to frameLayout.
        assertEquals(2, new SettingsStore().getFrameIndex(choose));
        assertEquals(drawable("imageframe2"), res(choose.findViewById(R.id.foreignWord).getBackground()));
        back(choose);

        // Write starts with the saved frame; stepping back past the first and closing saves nothing.
        VocabularyTestWrite write = openTest(R.id.testWrite, VocabularyTestWrite.class);
        assertEquals(drawable("imageframe2"), res(write.findViewById(R.id.frameLayout).getBackground()));
        dialog = openFrames(write);
        assertEquals(drawable("imageframe2"), res(((ImageView) dialog.findViewById(R.id.dialogFrameImage)).getDrawable()));
        // Four back clicks from index 2 stop at 0 without going below it.
        for (int i = 0; i < 4; i++) {
            dialog.findViewById(R.id.dialogFrameBack).performClick();
        }
        assertEquals(drawable("imageframe0"), res(((ImageView) dialog.findViewById(R.id.dialogFrameImage)).getDrawable()));
        dialog.findViewById(R.id.dialogCloseFrame).performClick();
        assertFalse(dialog.isShowing());
        // Close leaves the saved index at 2 even though the preview was moved to 0.
        assertEquals(2, new SettingsStore().getFrameIndex(write));
        assertEquals(drawable("imageframe2"), res(write.findViewById(R.id.frameLayout).getBackground()));
        back(write);

        // Listen: next stops at the last frame, and select saves and applies it.
        VocabularyTestListen listen = openTest(R.id.testListen, VocabularyTestListen.class);
        assertEquals(drawable("imageframe2"), res(listen.findViewById(R.id.frameLayout).getBackground()));
        dialog = openFrames(listen);
        // Five next clicks from index 2 would reach 7, but they stop at 5, the last frame.
        for (int i = 0; i < 5; i++) {
            dialog.findViewById(R.id.dialogFrameNext).performClick();
        }
        assertEquals(drawable("imageframe5"), res(((ImageView) dialog.findViewById(R.id.dialogFrameImage)).getDrawable()));
        dialog.findViewById(R.id.dialogSelectFrame).performClick();
        assertEquals(5, new SettingsStore().getFrameIndex(listen));
        assertEquals(drawable("imageframe5"), res(listen.findViewById(R.id.frameLayout).getBackground()));
    }

    /** Vocabulary grid -> Animals tile -> category screen -> the test's button; starts the test it sends. */
    private <T extends Activity> T openTest(int button, Class<T> screen) {
        // The grid and the category screen are built only on the first call of a test; later calls
        // reuse the category controller.
        if (category == null) {
            MainVocabulary grid = Robolectric.buildActivity(MainVocabulary.class).setup().get();
            RecyclerView rv = grid.findViewById(R.id.rv);
            layout(rv);
            View tile = null;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                // The tile is found by the lanEn title shown under it. If several rows show that
                // title, the last one found wins.
                if (tileTitle.equals(((TextView) row.findViewById(R.id.vocabularyCategoryText)).getText().toString())) {
                    tile = row.findViewById(R.id.vocabularyCategoryImage);
                }
            }
            assertNotNull(tileTitle, tile);
            tile.performClick();
            Intent toCategory = shadowOf(grid).getNextStartedActivity();
            assertEquals(VocabularyCategoryActivity.class.getName(), toCategory.getComponent().getClassName());
            // Built from the intent the grid started, so the category key travels as the real
            // screen receives it.
            category = Robolectric.buildActivity(VocabularyCategoryActivity.class, toCategory).setup();
        }
        category.get().findViewById(button).performClick();
        Intent toTest = shadowOf(category.get()).getNextStartedActivity();
        assertEquals(screen.getName(), toTest.getComponent().getClassName());
        // Pausing here makes the resume in checkCategoryBar go through the screen's resume again,
        // where it shows the new best.
        category.pause();
        ActivityController<T> test = Robolectric.buildActivity(screen, toTest).setup();
        current = test;
        return test.get();
    }

    /** Plays Listen: right answers except at question wrongAt and from question wrongFrom on. */
    private String[] playListen(VocabularyTestListen test, int wrongAt, int wrongFrom) {
        Set<String> asked = new HashSet<>();
        String[] missed = null;
        for (int q = 0; q < 6; q++) {
            test.findViewById(R.id.playButton).performClick();
            // lastBuilt is the player created by the latest play tap.
            String uri = SimpleExoPlayer.lastBuilt.getUri().toString();
            assertTrue(uri, uri.startsWith("asset:///sound/") && uri.endsWith(".mp3"));
            String[] word = wordBy(uri.substring("asset:///sound/".length(), uri.length() - 4), 2);
            asked.add(word[2]);
            // A wrongFrom of -1 disables the run of wrong answers. A wrongAt of -1 never equals q.
            boolean wrong = q == wrongAt || (wrongFrom >= 0 && q >= wrongFrom);
            if (q == wrongAt) {
                missed = word;
            }
            // Listen options are matched against the English text, column 0.
            pick(test, word[0], wrong).performClick();
            test.findViewById(R.id.nextQuestion).performClick();
        }
        assertEquals(6, asked.size());
        return missed;
    }

    /** The results screen: 5 of 6 right, the missed word listed and playable, the record and a silver medal. */
    private void checkResults(Activity test, String[] missed, String scores) {
        assertEquals(View.GONE, test.findViewById(R.id.testView).getVisibility());
        assertEquals(View.VISIBLE, test.findViewById(R.id.resultsView).getVisibility());
        assertEquals("83%", ((TextView) test.findViewById(R.id.circle_progress)).getText().toString());
        assertEquals(scores, AppState.prefs().getString(KEY, null));

        RecyclerView rv = test.findViewById(R.id.rv);
        layout(rv);
        // Only missed words are listed, so one miss gives one row.
        assertEquals(1, rv.getChildCount());
        TextView nativeText = rv.getChildAt(0).findViewById(R.id.resultsNativeTextView);
        assertEquals(missed[0], nativeText.getText().toString());
        assertEquals(missed[1], ((TextView) rv.getChildAt(0).findViewById(R.id.resultsForeignTextView)).getText().toString());
        nativeText.performClick();
        assertEquals("asset:///sound/" + missed[2] + ".mp3", SimpleExoPlayer.lastBuilt.getUri().toString());
        SimpleExoPlayer first = SimpleExoPlayer.lastBuilt;
        nativeText.performClick();
        // Each tap on the row builds a new player and releases the one before it.
        assertTrue("a second tap releases the first row player", first.released);

        Dialog medal = ShadowDialog.getLatestDialog();
        assertTrue(medal.isShowing());
        // 5 of 6 earns the silver medal.
        assertEquals(R.drawable.med_silver, res(((ImageView) medal.findViewById(R.id.imageRecord)).getDrawable()));
        // Three seconds on the main looper close the medal dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(medal.isShowing());
    }

    /** Back on the category screen, the test's bar and medal show the new best of 5 out of 6. */
    private void checkCategoryBar(int bar, int medal) {
        category.resume();
        ProgressBar progress = category.get().findViewById(bar);
        // The bar's maximum is the word count, 6, and its progress is the best score, 5.
        assertEquals(6, progress.getMax());
        assertEquals(5, progress.getProgress());
        assertEquals(R.drawable.med_silver_small, res(((ImageView) category.get().findViewById(medal)).getDrawable()));
    }

    /** The back key: the test finishes and is torn down. */
    private void back(Activity test) {
        // onBackPressed must finish the test screen. The controller then runs pause, stop and
        // destroy so the test's own teardown code runs.
        test.onBackPressed();
        assertTrue(test.isFinishing());
        current.pause().stop().destroy();
    }

    private static Dialog openFrames(Activity test) {
        // Opens the frame dialog through the options menu handler, using a fake menu item with the
        // frame id.
        test.onOptionsItemSelected(new RoboMenuItem(R.id.menuVocFrame));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The option showing text (or, when wrong, one that does not). */
    private static TextView pick(Activity test, String text, boolean wrong) {
        int[] ids = {R.id.answerOption1, R.id.answerOption2, R.id.answerOption3, R.id.answerOption4};
        for (int id : ids) {
            TextView option = test.findViewById(id);
            // With wrong false this returns the option showing text; with wrong true it returns
            // the first option that does not show it.
            if (option.getText().toString().equals(text) != wrong) {
                return option;
            }
        }
        // Reached when no option matches, such as the expected word not being offered at all.
        throw new AssertionError("no option for " + text);
    }

    /** A letter tile showing the letter (or, when not matching, one showing another letter). */
    private static View tile(Activity test, char letter, boolean matching) {
        for (int id : TILES) {
            TextView tile = test.findViewById(id);
            // Matching false picks the first tile whose letter differs, which gives a deliberate
            // mistake.
            if (tile.getText().toString().equals(String.valueOf(letter)) == matching) {
                return tile;
            }
        }
        throw new AssertionError("no tile for " + letter);
    }

    private String[] wordBy(String text, int... columns) {
        for (String[] w : words) {
            for (int c : columns) {
                // Words are tried in list order and each word's columns in the given order. The
                // first equal text wins.
                if (w[c].equals(text)) {
                    return w;
                }
            }
        }
        throw new AssertionError("not a word of " + KEY + ": " + text);
    }

    private static String array(int id) {
        // Resolved against the test application's resources, entry 0 only.
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id)[0];
    }

    private static int drawable(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "drawable", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static int res(Drawable d) {
        // Compares drawables by the resource id they were created from, not by their pixels.
        return shadowOf(d).getCreatedFromResId();
    }

    private static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A 1080 by 1920 layout binds the rows that fit in that height.
        rv.layout(0, 0, 1080, 1920);
    }
}
