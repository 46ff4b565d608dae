/*
 * Searches the stored phrases for rows where any of three preference-chosen fields equals the
 * SearchQuery intent extra, ignoring case, and lists them in a RecyclerView through PhraseAdapter
 * under a banner ad. onCreate opens a Realm instance and builds an ExoPlayer, and hands both to
 * the adapter. The fields keep them alive until onDestroy closes the Realm and releases the
 * player, while onPause stops playback and pauses the ad.
 */
package com.mivovik.learngreekfree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.helper.util.AppUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.phrase.list.PhraseAdapter;
import app.phrase.model.PhraseRecord;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;
import com.mivovik.learngreekfree.Utils.SimpleTextView;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.BaseRealm;

public class VocabularySearchActivity extends AppCompatActivity {

    public Realm realm;
    public PhraseAdapter adapter;
    public Context context = this;
    public ExoPlayer player;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary_search);

        Toolbar toolbar = findViewById( R.id.toolbar );
        this.adView = (AdView) findViewById( R.id.adView );

        //sets the toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.context.getResources().getStringArray(R.array.searchActivityTitleText)[this.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);

        SharedPreferences pref = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE);

        String consent = pref.getString("CONSENT_STATUS", "NULL");
        AdRequest adRequest;

        // When the stored consent is "NON_PERSONALIZED", the "npa" extra is passed to the AdMob
        // adapter to ask for non-personalized ads; any other value, including the "NULL" default,
        // sends a plain request.
        if (consent.equals("NON_PERSONALIZED")){

            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest(AppUtils.createAdRequestBuilder(AdMobAdapter.class, extras));
        }
        else {
            adRequest = new AdRequest(new AdRequest.Builder());
        }


        adView.loadAd(adRequest);

        final RecyclerView rv = (RecyclerView)findViewById(R.id.rv);
        player = new SimpleExoPlayer.Builder(this.context).build();

        // prepare search query
        Intent intent = getIntent();
        String searchValue = intent.getStringExtra("SearchQuery");

        // These preferences hold the PhraseRecord field names to search; each falls back to "ja"
        // when unset.
        String nativeField = pref.getString("SEARCH_VOCABULARY", "ja");
        String foreignField = pref.getString("SEARCH_VOCABULARY_FOREIGN", "ja");
        String romanizationField = pref.getString("SEARCH_VOCABULARY_FOREIGN_ROM", "ja");

        //create Realm configuration
        Realm.init(getBaseContext());
        RealmConfiguration config = new RealmConfiguration.Builder(BaseRealm.applicationContext)
                .name("complete.realm")
                .schemaVersion(2)
                .modules(new BundledRealmModule())
                .build();
        realm = Realm.getInstance(config);

        realm.beginTransaction();

        RealmQuery query = AppUtils.createQuery(realm, realm, PhraseRecord.class);
        // Each condition matches the whole field value, not a substring, and the or() calls make a
        // row match when any one of the three fields equals the search text.
        query.equalTo(nativeField, searchValue, Case.INSENSITIVE); // search for data in Realm
        query.or();
        query.equalTo(foreignField, searchValue, Case.INSENSITIVE);
        query.or();
        query.equalTo(romanizationField, searchValue, Case.INSENSITIVE);

        RealmResults<PhraseRecord> phraseRecords = query.findAll();
        realm.commitTransaction();
        // The adapter receives the realm and the player, so both must stay open while the list is
        // shown; the empty callback means selecting a phrase has no extra effect on this screen.
        adapter = new PhraseAdapter(phraseRecords, player, this, realm, new PhraseAdapter.PhraseCallback() {
            @Override
            public void onPhraseSelected() {

            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rv.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }

        if (player != null) {
            // stop(false) halts playback without resetting the player, so the same instance can
            // play again after the screen resumes.
            player.stop(false);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        int textSize = this.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("TEXT_SIZE", 20);
        // A stored size of 0 is replaced by 20; any other stored value is applied to every
        // SimpleTextView on each resume, so changes made elsewhere show up on return.
        if (textSize == 0){
            textSize = 20;
        }
        else {
            textSize = this.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("TEXT_SIZE", 20);
        }
        SimpleTextView.setGlobalSize(textSize);
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Realm is closed only here, after the list is gone, because the adapter's results
        // depend on it until then.
        realm.close();
        player.release();
        if (this.adView != null) {
            this.adView.destroy();
        }
    }
}
