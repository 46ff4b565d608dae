package com.mivovik.learngreekfree;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;

import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;
import com.mivovik.learngreekfree.Utils.SimpleTextView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * A list screen whose menu toggle plays the rows one after another until the end or until a row
 * is tapped. Subclasses fill the fields in onCreate and connect the hooks to their adapter.
 */
public abstract class AutoPlayListActivity extends AppCompatActivity {

    /** Time given to each row's sound before auto-play clicks the next row. */
    public static final long AUTO_PLAY_DELAY = 2500;

    public Realm realm;
    public RecyclerView recyclerView;
    public ExoPlayer player;
    public SharedPreferences sharedPrefs;
    public boolean autoPlay;
    public MenuItem autoPlayItem;
    /**
     * The handler is bound to the main looper because each step touches the RecyclerView, which
     * must happen on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Clicks the current row through the task, then moves on one row while auto-play is on.
    public final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            clickCurrentRow();
            // The flag is checked after the click because the click task can end auto-play, at the
            // last row or on a tap. Checking first would schedule one step too many.
            if (autoPlay) {
                setCurrentPosition(getCurrentPosition() + 1);
                recyclerView.scrollToPosition(getCurrentPosition());
                handler.postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    /** Runs the screen's auto-click task, which clicks the row at the current position or ends auto-play. */
    protected abstract void clickCurrentRow();

    /** The adapter's currentPosition. */
    protected abstract int getCurrentPosition();

    protected abstract void setCurrentPosition(int position);

    /** Sets the adapter flag whose clearing by a row tap is reported back and ends auto-play. */
    protected abstract void setAdapterFlag(boolean on);

    /** Opens the bundled complete.realm. */
    protected Realm openRealm() {
        // Realm.init must run before the no-argument RealmConfiguration.Builder, which throws
        // otherwise.
        Realm.init(getBaseContext());
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.name("complete.realm");
        config.schemaVersion(2L);
        config.modules(new BundledRealmModule());
        return Realm.getInstance(config.build());
    }

    /**
     * Starts auto-play from the first row, or stops it; the adapter flag makes the next row tap
     * report back to the screen.
     */
    public void setAutoPlay(boolean on) {
        autoPlay = on;
        setAdapterFlag(on);
        // Pending steps are removed first so only one step chain runs. Turning auto-play on twice
        // restarts from row 0 instead of doubling the pace.
        handler.removeCallbacks(autoPlayStep);
        if (on) {
            setCurrentPosition(0);
            recyclerView.scrollToPosition(0);
            handler.post(autoPlayStep);
        }
        // The item is null until the options menu is created. The state still changes, and only
        // the title update is skipped.
        if (autoPlayItem != null) {
            autoPlayItem.setTitle(on ? "■" : "▶");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        autoPlayItem = menu.findItem(R.id.menuAutoPlay);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuAutoPlay) {
            setAutoPlay(!autoPlay);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        setAutoPlay(false);
        if (player != null) {
            // stop(false) halts playback without clearing the player's media.
            player.stop(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // sharedPrefs must be set in the subclass's onCreate, which runs before onResume.
        int textSize = sharedPrefs.getInt("TEXT_SIZE", 20);
        // A stored size of 0 is replaced with 20, as on the search screen.
        if (textSize == 0) {
            textSize = 20;
        }
        SimpleTextView.setGlobalSize(textSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending steps are removed before realm closes, so no step clicks rows backed by a closed
        // Realm.
        handler.removeCallbacks(autoPlayStep);
        realm.close();
        player.release();
    }
}
