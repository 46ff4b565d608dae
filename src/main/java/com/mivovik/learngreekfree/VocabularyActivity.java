package com.mivovik.learngreekfree;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.phrase.list.PhraseAdapter;
import app.phrase.model.PhraseRecord;
import app.ui.listeners.VocabularyAutoClickTask;

import io.realm.Case;
import io.realm.RealmResults;

/**
 * Lists the words of the vocabulary category stored as VCB_CATEGORY (all favourites for
 * cat_voc_favorites), titled with VOCABULARY_CATEGORY. The menu toggle plays the rows one after
 * another until the end or until a row is tapped.
 */
public class VocabularyActivity extends AutoPlayListActivity {

    public PhraseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary);
        // This is set first because the base onResume reads the text size from it.
        sharedPrefs = getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(sharedPrefs.getString("VOCABULARY_CATEGORY", ""));

        player = new SimpleExoPlayer.Builder(this).build();
        // The player and realm must exist before the adapter, which receives both.
        realm = openRealm();

        String category = sharedPrefs.getString("VCB_CATEGORY", "cat_voc_favorites");
        RealmResults<PhraseRecord> words;
        // cat_voc_favorites is also the default when nothing is stored. It selects every favourite
        // word across all categories instead of one category.
        if (category.equals("cat_voc_favorites")) {
            words = realm.where(PhraseRecord.class).equalTo("vocIsFavorite", Boolean.TRUE).findAll();
        } else {
            // This is an exact, case-sensitive match on vocabularyCategory, so an unknown key
            // yields an empty list.
            words = realm.where(PhraseRecord.class).equalTo("vocabularyCategory", category, Case.SENSITIVE).findAll();
        }

        // A tap on a row clears the adapter's autoPlaying flag and reports it here, which ends auto-play.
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

    @Override
    protected void clickCurrentRow() {
        new VocabularyAutoClickTask(this).run();
    }

    @Override
    protected int getCurrentPosition() {
        return adapter.currentPosition;
    }

    @Override
    protected void setCurrentPosition(int position) {
        adapter.currentPosition = position;
    }

    @Override
    protected void setAdapterFlag(boolean on) {
        adapter.autoPlaying = on;
    }
}
