/*
 * Tests word search. The main screen's button opens a dialog, the typed word goes to
 * VocabularySearchActivity as the SearchQuery extra, and that screen lists matching words, plays
 * them and toggles their stored star. A second test builds the search screen straight from an
 * intent to check which fields match when French is the native language.
 */
package com.mivovik.learngreekfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** The search: the main screen's button asks for a word, the search screen lists, plays and favours it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Depth-first walk that returns the first EditText in child order, or null if the tree has
     * none; the dialog's input is found this way rather than by id.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds the search screen the way the main screen starts it, with the query in the
     * SearchQuery extra, and runs it to resumed.
     */
    private static ActivityController<VocabularySearchActivity> search(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VocabularySearchActivity.class)
                .putExtra("SearchQuery", query);
        return Robolectric.buildActivity(VocabularySearchActivity.class, intent).setup();
    }

    /**
     * Returns the children laid out in a 1080 by 1920 area, so the count is the number of visible
     * result rows; the tests expect at most one.
     */
    private static List<View> rows(VocabularySearchActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int star(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.favoriteImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fabSearchListsPlaysAndFavoursWord() {
        AppState.started();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The word is typed in capitals, while the matching row below shows lower-case dog.
        findEditText(ask.getWindow().getDecorView()).setText("DOG");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VocabularySearchActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the query as typed, without lowering its case.
        assertEquals("DOG", intent.getStringExtra("SearchQuery"));
        // The main screen is destroyed so that, once the search screen closes, no screen is left
        // open.
        mainController.pause().stop().destroy();
        ActivityController<VocabularySearchActivity> controller =
                Robolectric.buildActivity(VocabularySearchActivity.class, intent).setup();
        VocabularySearchActivity activity = controller.get();
        List<View> rows = rows(activity);
        assertEquals(1, rows.size());
        View row = rows.get(0);
        assertEquals("dog", text(row, R.id.nativeTextView));
        assertEquals("σκύλος", text(row, R.id.foreignTextView));
        assertEquals("skylos", text(row, R.id.romanizationTextView));

        row.findViewById(R.id.nativeTextView).performClick();
        SimpleExoPlayer player = (SimpleExoPlayer) activity.player;
        assertEquals("asset:///sound/skylos.mp3", player.getUri().toString());
        // A delta of 0 asks for exactly 1.0, the normal speed of a first tap.
        assertEquals(1.0f, player.speed, 0f);
        assertTrue(player.isPlaying());

        // "dog" is a favourite in the bundled data; the star takes it off, and that is kept.
        assertEquals(R.drawable.theme_all_favorite_red, star(row));
        row.findViewById(R.id.favoriteImage).performClick();
        assertEquals(R.drawable.theme_all_favorite_black, star(row));
        // Once every screen on the realm is closed, a new search reads the word back from the file.
        controller.pause().stop().destroy();
        // destroy must release the player; the reference taken earlier can still be read after
        // that.
        assertTrue("leaving the screen releases its player", player.released);
        // The lower-case query finds the same word, and its black star shows the removal was
        // stored.
        ActivityController<VocabularySearchActivity> again = search("dog");
        assertEquals(R.drawable.theme_all_favorite_black, star(rows(again.get()).get(0)));
        again.pause().stop().destroy();
    }

    @Test
    public void searchMatchesWholeFieldInAnyColumnIgnoringCase() {
        AppState.started("fr", 18, "vocLanFr");
        // Each case is a query and its expected row count: chi finds nothing because part of a
        // field does not match, and dog finds nothing with French chosen, while the French, Greek
        // and romanized forms each find chien in any case.
        String[][] cases = {{"CHIEN", "1"}, {"σκύλος", "1"}, {"Skylos", "1"}, {"chi", "0"}, {"dog", "0"}};
        for (String[] c : cases) {
            ActivityController<VocabularySearchActivity> controller = search(c[0]);
            List<View> rows = rows(controller.get());
            // The query is the assertion message, so a failure names its case.
            assertEquals(c[0], Integer.parseInt(c[1]), rows.size());
            if (!rows.isEmpty()) {
                assertEquals(c[0], "chien", text(rows.get(0), R.id.nativeTextView));
            }
            // Each screen is closed before the next query opens one.
            controller.pause().stop().destroy();
        }
    }
}
