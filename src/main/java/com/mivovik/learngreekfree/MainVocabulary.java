/*
 * Lists the vocabulary categories. It opens the same bundled Realm file as MainActivity, loads
 * every SecondaryStrings row, and shows them through VocabularyCategoryAdapter in a three-column
 * grid, titled from an array chosen by the saved language index. The Realm is opened in onCreate
 * and closed in onDestroy. Unlike MainActivity, a failure to open the Realm is not caught here.
 */
package com.mivovik.learngreekfree;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.phrase.list.VocabularyCategoryAdapter;
import app.phrase.model.SecondaryStrings;

import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import io.realm.RealmQuery;
import io.realm.BaseRealm;

public class MainVocabulary extends AppCompatActivity {
    public Context context = this;
    public Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_vocabulary);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // LANGUAGE_CODE_INDEX defaults to 0, the first title, until MainActivity saves an index.
        getSupportActionBar().setTitle(this.context.getResources().getStringArray(R.array.vocabularyTitleText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        // Realm.init sets BaseRealm.applicationContext, which the builder on the next line reads.
        Realm.init(getBaseContext());
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        configBuilder.name("complete.realm");
        configBuilder.schemaVersion(2L);
        configBuilder.modules(new BundledRealmModule());
        // The name, schema version 2 and module must match MainActivity's configuration, or the
        // two screens would open different databases.
        this.realm = Realm.getInstance(configBuilder.build());
        this.realm.beginTransaction();
        this.realm.checkIfValid();
        // findAll returns live results that the adapter reads after the commit, so the Realm has
        // to stay open while the list is shown.
        RealmResults categories = new RealmQuery<>(this.realm, SecondaryStrings.class).findAll();
        this.realm.commitTransaction();
        VocabularyCategoryAdapter adapter = new VocabularyCategoryAdapter(categories, this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getBaseContext(), 3);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the Realm here ends access to the results held by the adapter.
        this.realm.close();
    }
}
