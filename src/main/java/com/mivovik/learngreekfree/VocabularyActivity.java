package com.mivovik.learngreekfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.a.p0;
import c.d.b.a.q;
import c.d.b.a.x;

import app.phrase.list.PhraseAdapter;
import app.phrase.model.PhraseRecord;
import app.ui.listeners.VocabularyAutoClickTask;

import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;
import com.mivovik.learngreekfree.Utils.SimpleTextView;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

/**
 * Lists the words of the vocabulary category stored as VCB_CATEGORY (all favourites for
 * cat_voc_favorites), titled with VOCABULARY_CATEGORY. The menu toggle plays the rows one after
 * another until the end or until a row is tapped.
 */
public class VocabularyActivity extends AppCompatActivity {

    /** Read by VocabularyDataProvider. */
    public static final int DEFAULT_ZERO = 0;

    /** Time given to each row's sound before auto-play clicks the next row. */
    public static final long AUTO_PLAY_DELAY = 2500;

    public Realm realm;
    public PhraseAdapter adapter;
    public RecyclerView recyclerView;
    public x player;
    public SharedPreferences sharedPrefs;
    public boolean autoPlay;
    public MenuItem autoPlayItem;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Clicks the current row through the task, then moves on one row while auto-play is on.
    public final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            new VocabularyAutoClickTask(VocabularyActivity.this).run();
            if (autoPlay) {
                adapter.currentPosition++;
                recyclerView.scrollToPosition(adapter.currentPosition);
                handler.postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary);
        sharedPrefs = getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(sharedPrefs.getString("VOCABULARY_CATEGORY", ""));

        player = new p0.b_2(this).a();

        Realm.init(getBaseContext());
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.name("complete.realm");
        config.schemaVersion(2L);
        config.modules(new BundledRealmModule());
        realm = Realm.getInstance(config.build());

        String category = sharedPrefs.getString("VCB_CATEGORY", "cat_voc_favorites");
        RealmResults<PhraseRecord> words;
        if (category.equals("cat_voc_favorites")) {
            words = realm.where(PhraseRecord.class).equalTo("vocIsFavorite", Boolean.TRUE).findAll();
        } else {
            words = realm.where(PhraseRecord.class).equalTo("vocabularyCategory", category, Case.SENSITIVE).findAll();
        }

        // A tap on a row clears the adapter's playing flag and reports it here, which ends auto-play.
        adapter = new PhraseAdapter(words, player, this, realm, new PhraseAdapter.PhraseCallback() {
            @Override
            public void onPhraseSelected() {
                setAutoPlay(false);
            }
        });
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts auto-play from the first row, or stops it; the adapter's playing flag makes the next
     * row tap report back through the callback.
     */
    public void setAutoPlay(boolean on) {
        autoPlay = on;
        adapter.playing = on;
        handler.removeCallbacks(autoPlayStep);
        if (on) {
            adapter.currentPosition = 0;
            recyclerView.scrollToPosition(0);
            handler.post(autoPlayStep);
        }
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
            ((q) player).e(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        handler.removeCallbacks(autoPlayStep);
        realm.close();
    }
}
