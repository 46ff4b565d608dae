/*
 * Robolectric tests walk the vocabulary screens the way a user would, starting from MainActivity.
 * openVocabulary primes AppState and taps the main screen's link. follow turns the last click's
 * recorded intent into a built activity, and list lays out a RecyclerView so rowAt can read bound
 * rows. The tests check titles, row texts, progress bars and medal drawables, back and forward
 * stepping, the open-realm count from AppState.openRealms, and whether test screens start or
 * finish. AppState preferences carry state between screens, so a value written before a click
 * shapes the screen that the click opens.
 */
package com.mivovik.learngreekfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dorbeno.localization.SettingsStore;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainVocabulary, VocabularyCategoryActivity and the word list (VocabularyActivity), from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyScreensTest {

    /**
     * Expected German texts of the family word list, in adapter order, rows 0 to 5.
     */
    private static final String[] FAMILY_DE = {"Mutter", "Vater", "Bruder", "Schwester", "Sohn", "Tochter"};

    /** Starts the activity that the given one asked for last, checking it is the expected screen. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so two follow calls
        // on one screen get its started intents in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the recorded intent hands the screen its extras; setup runs it through
        // create, start, resume and visible.
        T started = Robolectric.buildActivity(expected, next).setup().get();
        // Runs the tasks posted to the main looper, so work queued during setup is done before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** The main screen's Vocabulary link, as the app opens MainVocabulary; German interface. */
    private static MainVocabulary openVocabulary() {
        // Must run before MainActivity is built, since the screens read this state when they are
        // created.
        AppState.started("de", 19, "vocLanDe");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric the click only records the intent it starts; follow then builds that
        // screen.
        main.findViewById(R.id.vocabularyTextView).performClick();
        return follow(main, MainVocabulary.class);
    }

    private static RecyclerView list(Activity activity) {
        // Idling first applies pending list changes, such as after a star tap, before rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // A fixed 1080x1920 measure and layout makes the RecyclerView bind holders for the rows
        // that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View rowAt(Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, so a
        // position beyond the visible rows fails here with a NullPointerException.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        // Fails with a NullPointerException if the screen has no support action bar.
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void mainVocabularyShowsTheCategoriesInTheChosenLanguage() {
        MainVocabulary groups = openVocabulary();

        assertEquals("Wortschatz", title(groups));
        String[] expected = {"Favoriten", "Tiere", "Familie", "Küche"};
        // Favourites sit at row 0, ahead of the three real categories.
        assertEquals(expected.length, list(groups).getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(rowAt(groups, i), R.id.vocabularyCategoryText));
        }
    }

    @Test
    public void favouritesTileListsTheFavouriteWords() {
        MainVocabulary groups = openVocabulary();
        // Row 0's image opens the word list directly as VocabularyActivity, while category rows
        // open VocabularyCategoryActivity.
        rowAt(groups, 0).findViewById(R.id.vocabularyCategoryImage).performClick();
        VocabularyActivity words = follow(groups, VocabularyActivity.class);

        assertEquals("Favoriten", title(words));
        // Two favourites, in this order: Hund, then Mutter.
        assertEquals(2, list(words).getAdapter().getItemCount());
        assertEquals("Hund", text(rowAt(words, 0), R.id.nativeTextView));
        assertEquals("σκύλος", text(rowAt(words, 0), R.id.foreignTextView));
        assertEquals("Mutter", text(rowAt(words, 1), R.id.nativeTextView));
    }

    @Test
    public void categoryTileOpensItsCategoryWithTitleGroupAndProgress() {
        MainVocabulary groups = openVocabulary();
        // Written before the click so the category screen reads it when it is created. Traced
        // through the assertions below, "6,3,0,0,0," gives choose 6 of max 6 (gold), write 3
        // (bronze) and listen 0 (no medal), and speed 2 gives silver.
        AppState.prefs().edit().putString("cat_voc_family", "6,3,0,0,0,").putInt("cat_voc_familySpeed", 2).commit();
        rowAt(groups, 2).findViewById(R.id.vocabularyCategoryImage).performClick();
        VocabularyCategoryActivity category = follow(groups, VocabularyCategoryActivity.class);

        // The screen body shows the category name, and the action bar shows its group
        // ("Menschen").
        assertEquals("Familie", text(category.getWindow().getDecorView(), R.id.categoryTitle));
        assertEquals("Menschen", title(category));
        ProgressBar choose = category.findViewById(R.id.chooseProgressBar);
        ProgressBar write = category.findViewById(R.id.writeProgressBar);
        assertEquals(6, choose.getMax());
        assertEquals(6, choose.getProgress());
        assertEquals(3, write.getProgress());
        assertEquals(R.drawable.med_gold_small, medal(category, R.id.chooseMedal));
        assertEquals(R.drawable.med_bronz_small, medal(category, R.id.writeMedal));
        assertEquals(R.drawable.med_none_small, medal(category, R.id.listenMedal));
        assertEquals(R.drawable.med_silver_small, medal(category, R.id.speedMedal));
    }

    private static int medal(Activity activity, int id) {
        ImageView image = activity.findViewById(id);
        // Medals are compared by the drawable resource each ImageView was set from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingACategoryTitleOpensThatCategoryNotThePreviousOne() {
        MainVocabulary groups = openVocabulary();
        // An earlier visit tapped the image of "Tiere" (row 1).
        rowAt(groups, 1).findViewById(R.id.vocabularyCategoryImage).performClick();
        // This follow consumes the Tiere intent, so the next follow gets the one from the Küche
        // tap.
        follow(groups, VocabularyCategoryActivity.class);

        // Here the row's text is tapped, not its image.
        rowAt(groups, 3).findViewById(R.id.vocabularyCategoryText).performClick();
        VocabularyCategoryActivity category = follow(groups, VocabularyCategoryActivity.class);
        assertEquals("Küche", text(category.getWindow().getDecorView(), R.id.categoryTitle));
        assertEquals("Zuhause", title(category));

        // Back steps from the tapped category, not from the earlier one.
        category.findViewById(R.id.backButton).performClick();
        // Back from Küche (row 3) gives Familie (row 2), so the screen's position comes from the
        // latest tap.
        assertEquals("Familie", text(category.getWindow().getDecorView(), R.id.categoryTitle));
    }

    @Test
    public void backAndForwardStepThroughTheCategoriesWithinBounds() throws ReflectiveOperationException {
        MainVocabulary groups = openVocabulary();
        rowAt(groups, 2).findViewById(R.id.vocabularyCategoryImage).performClick();
        // Realm count before the category screen exists. Stepping afterwards must add exactly one.
        int realms = AppState.openRealms();
        VocabularyCategoryActivity category = follow(groups, VocabularyCategoryActivity.class);
        View back = category.findViewById(R.id.backButton);
        View forward = category.findViewById(R.id.forwardButton);

        // Forward from Familie reaches Küche, the last row. A second forward stays there.
        forward.performClick();
        assertEquals("Küche", text(category.getWindow().getDecorView(), R.id.categoryTitle));
        assertEquals("Zuhause", title(category));
        forward.performClick();
        assertEquals("Küche", text(category.getWindow().getDecorView(), R.id.categoryTitle));

        // Two backs go from Küche to Familie, then to Tiere.
        back.performClick();
        back.performClick();
        assertEquals("Tiere", text(category.getWindow().getDecorView(), R.id.categoryTitle));
        assertEquals("Natur", title(category));
        // Favourites (row 0) is not a category screen: back stops at the first real category.
        back.performClick();
        assertEquals("Tiere", text(category.getWindow().getDecorView(), R.id.categoryTitle));
        // The key and name of the current category are kept in preferences, and the recreated
        // screen below reads them.
        assertEquals("cat_voc_animals", AppState.prefs().getString("VCB_CATEGORY", ""));
        assertEquals("Tiere", AppState.prefs().getString("VOCABULARY_CATEGORY", ""));
        // All the screen's lookups share one realm.
        assertEquals(realms + 1, AppState.openRealms());

        // Recreated (as on rotation), the screen shows the category it was stepped to, and closing
        // it closes its realm.
        ActivityController<VocabularyCategoryActivity> again =
                Robolectric.buildActivity(VocabularyCategoryActivity.class).setup();
        // Built with no intent, the screen can only know Tiere from those stored preferences.
        assertEquals("Tiere", text(again.get().getWindow().getDecorView(), R.id.categoryTitle));
        assertEquals("Natur", title(again.get()));
        again.pause().stop().destroy();
        assertEquals(realms + 1, AppState.openRealms());
    }

    /** The option texts of a choice test. */
    private static Set<String> options(Activity test) {
        // A set ignores order and merges repeats. Four buttons drawn from two favourites must then
        // equal exactly {Hund, Mutter}, so no other word may appear.
        Set<String> texts = new HashSet<>();
        for (int id : new int[]{R.id.answerOption1, R.id.answerOption2, R.id.answerOption3, R.id.answerOption4}) {
            texts.add(text(test.getWindow().getDecorView(), id));
        }
        return texts;
    }

    @Test
    public void testsOnTwoFavouritesOfferBothWordsAndCloseWhenNoneAreLeft() {
        MainVocabulary groups = openVocabulary();
        rowAt(groups, 0).findViewById(R.id.vocabularyCategoryImage).performClick();
        VocabularyActivity words = follow(groups, VocabularyActivity.class);
        // Only the choice tests go through options(); VocabularyTestWrite is checked only in the
        // second loop.
        Class<?>[] choice = {VocabularyTestChoose.class, VocabularyTestListen.class, VocabularyTestMixed.class,
                VocabularyTestSpeed.class};
        for (Class<?> test : choice) {
            // Built with no intent, each test takes its words from the state the favourites list
            // left behind.
            Activity started = Robolectric.buildActivity(test.asSubclass(Activity.class)).setup().get();
            assertEquals(test.getSimpleName(), new HashSet<>(Arrays.asList("Hund", "Mutter")), options(started));
        }

        // Both stars taken off in the word list: there is nothing to ask, so each test closes at once.
        rowAt(words, 0).findViewById(R.id.favoriteImage).performClick();
        // After the first tap removes Hund, Mutter moves up to row 0, so both taps hit row 0.
        // rowAt lays the list out again between them.
        rowAt(words, 0).findViewById(R.id.favoriteImage).performClick();
        assertEquals(0, list(words).getAdapter().getItemCount());
        Class<?>[] tests = {VocabularyTestChoose.class, VocabularyTestWrite.class, VocabularyTestListen.class,
                VocabularyTestMixed.class, VocabularyTestSpeed.class};
        for (Class<?> test : tests) {
            // Only create() runs, because these screens finish during onCreate; isFinishing shows
            // finish was called.
            Activity started = Robolectric.buildActivity(test.asSubclass(Activity.class)).create().get();
            assertTrue(test.getSimpleName(), started.isFinishing());
        }
    }

    @Test
    public void vocabularyButtonListsTheCategoryWordsAndATapPlaysTheWord() {
        MainVocabulary groups = openVocabulary();
        rowAt(groups, 2).findViewById(R.id.vocabularyCategoryImage).performClick();
        VocabularyCategoryActivity category = follow(groups, VocabularyCategoryActivity.class);
        category.findViewById(R.id.vocabulary).performClick();
        VocabularyActivity words = follow(category, VocabularyActivity.class);

        assertEquals("Familie", title(words));
        assertEquals(6, list(words).getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(FAMILY_DE[i], text(rowAt(words, i), R.id.nativeTextView));
        }
        assertEquals("αδελφός", text(rowAt(words, 2), R.id.foreignTextView));

        // Row 2 is Bruder/αδελφός. Tapping the German text plays its sound at speed 1.
        rowAt(words, 2).findViewById(R.id.nativeTextView).performClick();
        // The stub player records its source and speed, which the asserts read.
        SimpleExoPlayer player = (SimpleExoPlayer) words.player;
        assertEquals("asset:///sound/adelfos.mp3", player.getUri().toString());
        assertEquals(1f, player.speed, 0.001f);
        rowAt(words, 2).findViewById(R.id.foreignTextView).performClick();
        // Tapping the Greek text plays the same word at 0.6 speed.
        assertEquals(0.6f, player.speed, 0.001f);
    }

    @Test
    public void hiddenGreekAppearsOnTheTappedWordOnly() {
        MainVocabulary groups = openVocabulary();
        // Stored before the category opens, so the word list reads it at creation.
        new SettingsStore().setForeignTextHidden(groups, true);
        rowAt(groups, 2).findViewById(R.id.vocabularyCategoryImage).performClick();
        VocabularyCategoryActivity category = follow(groups, VocabularyCategoryActivity.class);
        category.findViewById(R.id.vocabulary).performClick();
        VocabularyActivity words = follow(category, VocabularyActivity.class);
        assertEquals("", text(rowAt(words, 2), R.id.foreignTextView));

        rowAt(words, 2).findViewById(R.id.nativeTextView).performClick();
        // A tap on the German text reveals both the Greek and its romanization.
        assertEquals("αδελφός", text(rowAt(words, 2), R.id.foreignTextView));
        assertEquals("adelfos", text(rowAt(words, 2), R.id.romanizationTextView));

        rowAt(words, 1).findViewById(R.id.foreignTextView).performClick();
        assertEquals("πατέρας", text(rowAt(words, 1), R.id.foreignTextView));
        // Revealing row 1 hides row 2 again, so only one word shows its Greek at a time.
        assertEquals("", text(rowAt(words, 2), R.id.foreignTextView));
    }
}
