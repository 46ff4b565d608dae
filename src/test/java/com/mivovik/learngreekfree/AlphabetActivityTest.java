/*
 * Drives the alphabet screen under Robolectric along the path a user takes to it: MainActivity's
 * toolbar menu, then taps on letter cells. Each tap is checked through the player's uri, speed and
 * playing state and through the letter dialog. openFromMenu captures the intent that MainActivity
 * starts and builds the screen from it, so these tests fail if the menu item stops launching
 * AlphabetActivity. Each test first stores an English later-start state with AppState.started,
 * then lays out the RecyclerView by hand so that every cell is bound before a child is looked up.
 */
package com.mivovik.learngreekfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** The alphabet screen: opened from the main menu, a letter grid that sounds and shows each letter. */
@RunWith(RobolectricTestRunner.class)
public class AlphabetActivityTest {

    private static ActivityController<AlphabetActivity> openFromMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the tasks posted during setup before the toolbar menu is searched.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.menuAlphabet));
        toolbar.getMenu().performIdentifierAction(R.id.menuAlphabet, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AlphabetActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AlphabetActivity.class, intent).setup();
    }

    private static TextView letter(AlphabetActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // getChildAt counts laid-out children. Its index equals the adapter position only because
        // the 5000-pixel layout holds the whole grid without scrolling.
        return rv.getChildAt(position).findViewById(R.id.alphabetLetter);
    }

    private static SimpleExoPlayer player(AlphabetActivity activity) {
        // The cast gives access to getUri, speed, stopped and released, which the assertions use.
        return (SimpleExoPlayer) activity.adapter.player;
    }

    /** The played uri names an asset that is there. */
    private static void assertPlayed(AlphabetActivity activity, String sound, float speed) throws IOException {
        Uri uri = player(activity).getUri();
        assertEquals("asset:///sound/" + sound + ".mp3", uri.toString());
        RuntimeEnvironment.getApplication().getAssets().open(uri.getPath().substring(1)).close();
        // A delta of 0 demands exact equality, which holds for the literal 1.0f and 0.6f values
        // the tests pass.
        assertEquals(speed, player(activity).speed, 0f);
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void letterTapPlaysSoundAndShowsLetterForThreeSeconds() throws IOException {
        AppState.started();
        ActivityController<AlphabetActivity> controller = openFromMenu();
        AlphabetActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        // 24 cells, one per letter, so position 23 is the last letter.
        assertEquals(24, rv.getChildCount());
        assertEquals("Greek alphabet", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        letter(activity, 0).performClick();
        assertPlayed(activity, "alpha", 1.0f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Α α", ((TextView) dialog.findViewById(R.id.alphabetLetter)).getText().toString());
        // At 2900 ms the dialog still shows. The next 100 ms brings the total to 3000 ms and
        // closes it, which pins the display time to three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());

        // Leaving the screen stops the sound.
        SimpleExoPlayer last = player(activity);
        // The player is kept before the pause, so the assertion checks the instance that was
        // playing.
        controller.pause();
        assertFalse(last.isPlaying());
    }

    @Test
    public void repeatTapsAlternateSpeedAndOtherLettersPlayTheirOwnSound() throws IOException {
        AppState.started();
        AlphabetActivity activity = openFromMenu().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);

        letter(activity, 0).performClick();
        SimpleExoPlayer first = player(activity);
        // A second tap on the same letter stops and releases the first player, then plays at 0.6;
        // a third tap returns to 1.0. The speeds go 1.0, 0.6, 1.0.
        letter(activity, 0).performClick();
        assertTrue("the earlier sound is stopped", first.stopped);
        assertTrue("and its player released", first.released);
        assertPlayed(activity, "alpha", 0.6f);
        letter(activity, 0).performClick();
        assertPlayed(activity, "alpha", 1.0f);
        // Positions 1 and 23 must map to their own sound names. The last dialog check shows that
        // position 23 also shows its own letter.
        letter(activity, 1).performClick();
        assertPlayed(activity, "vita", 1.0f);
        letter(activity, 23).performClick();
        assertPlayed(activity, "omega", 1.0f);
        assertEquals("Ω ω", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alphabetLetter))
                .getText().toString());
    }
}
