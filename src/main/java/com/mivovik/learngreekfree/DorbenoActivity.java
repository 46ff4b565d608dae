package com.mivovik.learngreekfree;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.phrase.list.DorbenoAdapter;
import app.phrase.model.LanguageScriptStrings;
import app.ui.listeners.DorbenoAutoClickTask;

import io.realm.Case;
import io.realm.RealmResults;

/**
 * Lists the phrases of the phrase category stored as PHR_CATEGORY, titled with PHRASE_CATEGORY.
 * The menu toggle plays the rows one after another until the end or until a row is tapped.
 */
public class DorbenoActivity extends AutoPlayListActivity {

    public DorbenoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dorbeno);
        // This is set first because the base onResume reads the text size from it.
        sharedPrefs = getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(sharedPrefs.getString("PHRASE_CATEGORY", ""));

        // The player and realm must exist before the adapter, which receives both.
        player = new SimpleExoPlayer.Builder(this).build();
        realm = openRealm();

        String category = sharedPrefs.getString("PHR_CATEGORY", "phrs_greetings");
        // The match is case-sensitive, so the stored key must equal the category column exactly,
        // and no match gives an empty list. The results stay tied to realm, which onDestroy
        // closes.
        RealmResults<LanguageScriptStrings> phrases = realm.where(LanguageScriptStrings.class).equalTo("category", category, Case.SENSITIVE).findAll();

        // A tap on a row clears the adapter's autoPlaying flag and reports it here, which ends auto-play.
        adapter = new DorbenoAdapter(phrases, player, this, realm, new DorbenoAdapter.PhraseListener() {
            @Override
            public void onPhraseAction() {
                setAutoPlay(false);
            }
        });
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void clickCurrentRow() {
        new DorbenoAutoClickTask(this).run();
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
