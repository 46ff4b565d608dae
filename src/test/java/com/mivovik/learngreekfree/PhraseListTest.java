/*
 * Drives the phrase list end to end under Robolectric. Each test first sets the app state, then
 * opens MainActivity, taps a category tile and builds DorbenoActivity from the intent that tap
 * records, and then works on the laid-out rows. The openTile and rowAt helpers share the two
 * controller fields, so a later openTile call replaces both screens. The tests check the row texts
 * in the chosen language, sound playback and its speed, the hide-foreign setting, copying,
 * sharing, stored favourites and the timed auto-play.
 */
package com.mivovik.learngreekfree;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.dorbeno.localization.SettingsStore;
import com.google.android.exoplayer2.SimpleExoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phrase list (DorbenoActivity), opened from the main screen's category grid. */
@RunWith(RobolectricTestRunner.class)
public class PhraseListTest {

    // German is index 19 of MainActivity's language list.
    private static final String[] EATING_DE = {"Die Speisekarte, bitte", "Wasser", "Brot", "Kaffee", "Die Rechnung, bitte"};
    private static final String[] EATING_SOUNDS = {"tonkatalogo", "nero", "psomi", "kafes", "tonlogariasmo"};

    /**
     * Kept as fields so a test can close both screens and open them again through openTile.
     */
    private ActivityController<MainActivity> mainController;
    private ActivityController<DorbenoActivity> controller;

    /** Starts the main screen, taps the image of phrase category tile and starts the screen it asks for. */
    private DorbenoActivity openTile(int tile) {
        // setup() runs the activity through its create, start and resume steps before the tile is
        // tapped.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        View row = rowAt(main, tile);
        row.findViewById(R.id.dorbenoCategoryImage).performClick();
        // Robolectric records the started intent instead of launching anything, so the test checks
        // its target and builds the phrase screen from that same intent, keeping its extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DorbenoActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(DorbenoActivity.class, next).setup();
        // The returned row is unused; the call runs pending main-looper work and lays the list out
        // so rows exist when the test reads them.
        rowAt(controller.get(), 0);
        return controller.get();
    }

    private static View rowAt(Activity activity, int position) {
        // Runs any work posted to the main looper first, so the list has its latest data before
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // RecyclerView creates view holders only while it lays out, so the list is measured and
        // placed at a fixed 1080 by 1920 size before a row is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so the
        // position must fit within the laid-out area.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The activity's player field is cast so the tests can read the uri, speed and playing state
     * it was given.
     */
    private static SimpleExoPlayer player(DorbenoActivity activity) {
        return (SimpleExoPlayer) activity.player;
    }

    @Test
    public void categoryTileOpensItsPhrasesInTheChosenLanguage() {
        // German as native language; tile 1 then shows the eating phrases with German native text
        // and Greek foreign text and romanization.
        AppState.started("de", 19, "vocLanDe");
        DorbenoActivity list = openTile(1);

        assertEquals("Essen", list.getSupportActionBar().getTitle().toString());
        assertEquals(5, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(EATING_DE[i], text(rowAt(list, i), R.id.nativeTextView));
        }
        View first = rowAt(list, 0);
        assertEquals("Τον κατάλογο, παρακαλώ", text(first, R.id.foreignTextView));
        assertEquals("Ton katálogo, parakaló", text(first, R.id.romanizationTextView));
    }

    @Test
    public void tapPlaysThePhraseSoundAndARepeatTapIsSlower() {
        AppState.started();
        DorbenoActivity list = openTile(1);

        // Any of a row's text views starts its sound; the first tap on row 1 plays nero.mp3 at
        // speed 1.
        rowAt(list, 1).findViewById(R.id.nativeTextView).performClick();
        assertEquals("asset:///sound/" + EATING_SOUNDS[1] + ".mp3", player(list).getUri().toString());
        assertEquals(1f, player(list).speed, 0.001f);
        assertTrue(player(list).isPlaying());

        // A second tap on the same row, this time on its foreign text, counts as a repeat and
        // replays at 0.6.
        rowAt(list, 1).findViewById(R.id.foreignTextView).performClick();
        assertEquals(0.6f, player(list).speed, 0.001f);

        // A third tap of the same row is back at full speed; another row starts at full speed.
        rowAt(list, 1).findViewById(R.id.nativeTextView).performClick();
        assertEquals(1f, player(list).speed, 0.001f);
        // The romanization view plays its row as well: kafes.mp3 at speed 1.
        rowAt(list, 3).findViewById(R.id.romanizationTextView).performClick();
        assertEquals("asset:///sound/" + EATING_SOUNDS[3] + ".mp3", player(list).getUri().toString());
        assertEquals(1f, player(list).speed, 0.001f);
    }

    @Test
    public void hiddenForeignTextAppearsOnlyOnTheTappedRow() {
        AppState.started();
        // The setting is stored before the list is opened, so the rows are built with foreign text
        // and romanization left empty while the native text stays.
        new SettingsStore().setForeignTextHidden(RuntimeEnvironment.getApplication(), true);
        DorbenoActivity list = openTile(0);

        for (int i = 0; i < 5; i++) {
            assertEquals("", text(rowAt(list, i), R.id.foreignTextView));
            assertEquals("", text(rowAt(list, i), R.id.romanizationTextView));
        }
        assertEquals("Hello", text(rowAt(list, 0), R.id.nativeTextView));

        rowAt(list, 0).findViewById(R.id.nativeTextView).performClick();
        assertEquals("Γεια σας", text(rowAt(list, 0), R.id.foreignTextView));
        assertEquals("Geia sas", text(rowAt(list, 0), R.id.romanizationTextView));

        // Tapping another row reveals it and hides the first one again.
        rowAt(list, 2).findViewById(R.id.nativeTextView).performClick();
        assertEquals("Ευχαριστώ", text(rowAt(list, 2), R.id.foreignTextView));
        assertEquals("Efcharistó", text(rowAt(list, 2), R.id.romanizationTextView));
        assertEquals("", text(rowAt(list, 0), R.id.foreignTextView));
        assertEquals("", text(rowAt(list, 0), R.id.romanizationTextView));
    }

    @Test
    public void longPressCopiesTheGreekText() {
        AppState.started();
        DorbenoActivity list = openTile(0);

        // A long press on the native text still copies the Greek text, not the native one.
        rowAt(list, 1).findViewById(R.id.nativeTextView).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Καλημέρα", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheThreeLineText() {
        AppState.started("de", 19, "vocLanDe");
        DorbenoActivity list = openTile(0);

        rowAt(list, 2).findViewById(R.id.shareButton).performClick();
        // The share may be started directly or wrapped in a chooser; the unwrap below accepts
        // both.
        Intent sent = shadowOf(list).getNextStartedActivity();
        assertNotNull(sent);
        if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
            sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The three lines are native, Greek and romanization in that order, joined by newline
        // characters.
        assertEquals("Danke\nΕυχαριστώ\nEfcharistó", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void starPersistsAfterLeavingAndReopening() {
        AppState.started();
        DorbenoActivity list = openTile(2);
        assertEquals(R.drawable.theme_all_favorite_black, starOf(list, 1));

        rowAt(list, 1).findViewById(R.id.favoriteImage).performClick();
        assertEquals(R.drawable.theme_all_favorite_red, starOf(list, 1));
        // Both screens are closed (the app is left), so the list is read back from the stored data.
        controller.pause().stop().destroy();
        mainController.pause().stop().destroy();

        // openTile builds fresh controllers for both screens; rows 0 and 2 staying black shows
        // that only the tapped row changed.
        DorbenoActivity again = openTile(2);
        assertEquals(R.drawable.theme_all_favorite_red, starOf(again, 1));
        assertEquals(R.drawable.theme_all_favorite_black, starOf(again, 0));
        assertEquals(R.drawable.theme_all_favorite_black, starOf(again, 2));
    }

    /**
     * Reads which drawable resource the star image was created from, through Robolectric's shadow,
     * so it can be compared with the red and black star ids.
     */
    private static int starOf(Activity list, int row) {
        ImageView star = rowAt(list, row).findViewById(R.id.favoriteImage);
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void autoPlayWalksTheRowsAndStopsAtTheEnd() {
        AppState.started();
        DorbenoActivity list = openTile(1);
        // The menu item toggles auto-play; the first row plays once pending looper work runs.
        shadowOf(list).clickMenuItem(R.id.menuAutoPlay);

        for (int i = 0; i < 5; i++) {
            // Each pass runs the pending play of row i, checks it, then moves the clock on by one
            // delay so the next row is due.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("row " + i, "asset:///sound/" + EATING_SOUNDS[i] + ".mp3", player(list).getUri().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DorbenoActivity.AUTO_PLAY_DELAY));
        }
        // Three more delays after the last row: the player still holds row 4's sound, so auto-play
        // does not wrap round to row 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DorbenoActivity.AUTO_PLAY_DELAY * 3));
        assertEquals("asset:///sound/" + EATING_SOUNDS[4] + ".mp3", player(list).getUri().toString());

        // Stopped at the end, so the toggle starts a new round from the first row.
        shadowOf(list).clickMenuItem(R.id.menuAutoPlay);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("asset:///sound/" + EATING_SOUNDS[0] + ".mp3", player(list).getUri().toString());
    }

    @Test
    public void aTapOnARowStopsAutoPlay() {
        AppState.started();
        DorbenoActivity list = openTile(1);
        shadowOf(list).clickMenuItem(R.id.menuAutoPlay);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("asset:///sound/" + EATING_SOUNDS[0] + ".mp3", player(list).getUri().toString());

        // Tapping the row just played replays it slower; auto-play would go on with rows 1..4.
        rowAt(list, 0).findViewById(R.id.nativeTextView).performClick();
        // Four delays would reach row 4 if auto-play were still running; the player still on row 0
        // at 0.6 shows the tap stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DorbenoActivity.AUTO_PLAY_DELAY * 4));
        assertEquals("asset:///sound/" + EATING_SOUNDS[0] + ".mp3", player(list).getUri().toString());
        assertEquals(0.6f, player(list).speed, 0.001f);
    }
}
