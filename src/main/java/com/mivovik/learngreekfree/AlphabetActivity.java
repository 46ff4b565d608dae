/*
 * Shows the alphabet as a five-column grid built by AlphabetAdapter from two string resource
 * arrays, one of letter text and one of letter sounds. The screen title is picked from a title
 * array by the saved language index. The adapter holds the ExoPlayer used for the sounds, and this
 * activity only stops that player when paused and releases it when destroyed.
 */
package com.mivovik.learngreekfree;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.phrase.list.AlphabetAdapter;

import com.google.android.exoplayer2.ExoPlayer;

public class AlphabetActivity extends AppCompatActivity {
    public AlphabetAdapter adapter;
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // LANGUAGE_CODE_INDEX defaults to 0, so the first title entry is used until MainActivity
        // saves an index; the saved index must lie within this array.
        getSupportActionBar().setTitle(this.context.getResources().getStringArray(R.array.alphabetActivityTitleText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        String[] alphabetText = getResources().getStringArray(R.array.alphabetListText);
        String[] alphabetSound = getResources().getStringArray(R.array.alphabetSoundList);
        // The two arrays are passed side by side, so a letter and its sound are matched by
        // position.
        this.adapter = new AlphabetAdapter(alphabetText, alphabetSound, this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getBaseContext(), 5);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop the letter sound when leaving the screen
        ExoPlayer player = this.adapter.player;
        if (player != null) {
            player.stop(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player field is null-checked here as in onPause, because the adapter may not have
        // created a player.
        if (this.adapter.player != null) {
            this.adapter.player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
