/*
 * Shows one vocabulary category with a progress bar and a medal for each of five tests plus a
 * speed level, and lets the user step back or forward through the category list or open a test or
 * the word list. onCreate binds the views, reads the stored category position and key, then sets
 * the titles and calls loadProgress. The three Realm getters share the realm field, opening it on
 * first use, and onDestroy closes it. The category key and position live both in fields and in
 * preferences; onClick updates both before calling loadProgress, because getCategoryWords reads
 * the key from preferences, not from the field.
 */
package com.mivovik.learngreekfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.shared.helper.util.AppUtils;

import app.phrase.model.FallbackStrings;
import app.phrase.model.PhraseRecord;
import app.phrase.model.SecondaryStrings;

import app.dorbeno.localization.ActivityTitles;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.StringTokenizer;
import io.realm.BaseRealm;

public class VocabularyCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public Context context = this;
    public Realm realm;
    /**
     * Index into the getVocabularyItems results, read from VOC_CATEGORY_POSITION; the back button
     * never moves it below 1 and forward never past the last index.
     */
    public int categoryPosition;
    public String nativeLanguage;
    public LanguageStringSelector translator;
    public SettingsStore preferences;
    public TextView titleView;
    /**
     * Key of the shown category; getCategoryTitle switches on it and loadProgress uses it to look
     * up the stored scores and the speed level.
     */
    public String categoryKey;
    public TextView vocabularyLabel;
    public TextView chooseLabel;
    public TextView writeLabel;
    public TextView listenLabel;
    public TextView mixedLabel;
    public TextView matchLabel;
    public TextView speedLabel;
    public TextView chooseAchievement;
    public TextView writeAchievement;
    public TextView listenAchievement;
    public TextView mixedAchievement;
    public TextView matchAchievement;
    public TextView speedAchievement;
    /**
     * Indexed 0 to 4 in the order choose, write, listen, mixed, match; loadProgress pairs index i
     * with the i-th comma separated score.
     */
    public ProgressBar[] progressBars;
    /**
     * Same order as progressBars, so medalImages[i] shows the medal earned by progressBars[i].
     */
    public ImageView[] medalImages;
    /**
     * The speed test has its own medal and bar because its progress is a stored level from 0 to 3,
     * not a count of words.
     */
    public ImageView speedMedal;
    public ProgressBar speedProgressBar;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary_category);

        titleView = findViewById(R.id.categoryTitle);

        toolbar = findViewById( R.id.toolbar );

        // Exactly five slots, matching the five scores loadProgress parses; the speed test is kept
        // outside these arrays.
        progressBars = new ProgressBar[5];
        medalImages = new ImageView[5];

        progressBars[0] = findViewById(R.id.chooseProgressBar);
        progressBars[1] = findViewById(R.id.writeProgressBar);
        progressBars[2] = findViewById(R.id.listenProgressBar);
        progressBars[3] = findViewById(R.id.mixedProgressBar);
        progressBars[4] = findViewById(R.id.matchProgressBar);

        medalImages[0] = findViewById(R.id.chooseMedal);
        medalImages[1] = findViewById(R.id.writeMedal);
        medalImages[2] = findViewById(R.id.listenMedal);
        medalImages[3] = findViewById(R.id.mixedMedal);
        medalImages[4] = findViewById(R.id.matchMedal);

        speedMedal = findViewById(R.id.speedMedal);
        speedProgressBar = findViewById(R.id.speedProgressBar);

        toolbar = findViewById( R.id.toolbar );
        final ScrollView scrollView = findViewById( R.id.scrollView );

        vocabularyLabel = findViewById(R.id.vocabulary);
        chooseLabel = findViewById(R.id.testChoose);
        writeLabel = findViewById(R.id.testWrite);
        listenLabel = findViewById(R.id.testListen);
        mixedLabel = findViewById(R.id.testMixed);
        matchLabel = findViewById(R.id.testMatch);
        speedLabel = findViewById(R.id.testSpeed);

        chooseAchievement = findViewById(R.id.chooseAchievement);
        writeAchievement = findViewById(R.id.writeAchievement);
        listenAchievement = findViewById(R.id.listenAchievement);
        mixedAchievement = findViewById(R.id.mixedAchievement);
        matchAchievement = findViewById(R.id.matchAchievement);
        speedAchievement = findViewById(R.id.speedAchievement);

        //sets the toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here and adds the up arrow to it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        translator = new LanguageStringSelector();
        preferences = new SettingsStore();
        // A missing key gives the default 0, but if reading the preference throws, the screen
        // falls back to index 1.
        try
        {
            SharedPreferences pref = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE);
            categoryPosition = pref.getInt("VOC_CATEGORY_POSITION", 0);
        }
        catch (Exception e)
        {
            categoryPosition = 1;
        }
        nativeLanguage = this.preferences.getString(getBaseContext(), "NATIVE_LANGUAGE");
        // categoryKey must be set before the next line, because getCategoryTitle switches on it
        // and a switch on a null String throws NullPointerException.
        categoryKey = this.preferences.getString(getBaseContext(), "VCB_CATEGORY");
        getSupportActionBar().setTitle(getCategoryTitle());

        // Must run after the progress bar and medal arrays are filled above, since loadProgress
        // writes into every slot.
        loadProgress(categoryKey);

        // The subtitle is the localized name of the category at categoryPosition; a stored
        // position outside the results throws when get is called.
        titleView.setText(this.translator.getLocalizedName(getVocabularyItems().get(categoryPosition), nativeLanguage));

        // title texts
        ActivityTitles titles = new ActivityTitles();

        // Each label picks its text from a string array indexed by the stored LANGUAGE_CODE_INDEX
        // (default 0), so every array needs an entry for every index that can be saved.
        vocabularyLabel.setText(this.context.getResources().getStringArray(R.array.vocabularyTitleText)[this.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        chooseLabel.setText(this.context.getResources().getStringArray(R.array.chooseWordText)[this.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        writeLabel.setText(this.context.getResources().getStringArray(R.array.writeWordText)[this.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        listenLabel.setText(this.context.getResources().getStringArray(R.array.listenWordText)[this.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        mixedLabel.setText(this.context.getResources().getStringArray(R.array.mixedWordText)[this.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        matchLabel.setText(this.context.getResources().getStringArray(R.array.matchWordText)[this.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        speedLabel.setText(this.context.getResources().getStringArray(R.array.speedWordText)[this.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);

        // The achievement captions come from ActivityTitles, which works from the context rather
        // than from the string arrays used above.
        chooseAchievement.setText(titles.getChooseActivityTitle(context));
        writeAchievement.setText(titles.getWriteActivityTitle(context));
        listenAchievement.setText(titles.getListenActivityTitle(context));
        mixedAchievement.setText(titles.getMixedActivityTitle(context));
        matchAchievement.setText(titles.getMatchActivityTitle(context));
        speedAchievement.setText(titles.getSpeedActivityTitle(context));


    }

    /**
     * Fills the five test bars and medals from the category's stored scores, then the speed medal
     * and bar from the category's speed level.
     */
    public final void loadProgress(String category)
    {
        // The scores string must hold at least five comma separated integers: fewer makes
        // nextToken throw NoSuchElementException, and a non-numeric token makes parseInt throw
        // NumberFormatException.
        String scores = preferences.getScores(this, category);
        // The speed level is stored under the category key plus "Speed", e.g. "cat_voc_birds"
        // becomes "cat_voc_birdsSpeed", and reads as 0 when it has never been saved.
        String speedLevel = category + "Speed";
        int speedProgress = getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt(speedLevel, 0);

        // five comma separated progress values, one per test type
        StringTokenizer tokens = new StringTokenizer(scores, ",");
        int[] progress = new int[5];
        for (int counter = 0; counter < 5; counter++) {
            progress[counter] = Integer.parseInt(tokens.nextToken());
        }
        // When the category has no words, bars and medals are left as they are, which also avoids
        // dividing by zero in the percentage below.
        if (getCategoryWords().size() != 0) {
            for (int i = 0; i < 5; i++) {
                progressBars[i].setMax(getCategoryWords().size());
                progressBars[i].setProgress(progress[i]);
                // Percent is computed with integer division: with 30 words, 23 gives 2300 / 30 =
                // 76, so silver, and 22 gives 73, so bronze; a score at or above the word count
                // gives gold.
                if (progress[i] * 100 / getCategoryWords().size() >= 100) {
                    medalImages[i].setImageResource(R.drawable.med_gold_small);
                } else if (progress[i] * 100 / getCategoryWords().size() >= 75) {
                    medalImages[i].setImageResource(R.drawable.med_silver_small);
                } else if (progress[i] * 100 / getCategoryWords().size() >= 50) {
                    medalImages[i].setImageResource(R.drawable.med_bronz_small);
                } else
                    medalImages[i].setImageResource(R.drawable.med_none_small);
            }
        }
        // Level 0 shows no medal, 1 bronze and 2 silver; any other value, including 3, anything
        // larger or a negative level, shows gold.
        if (speedProgress == 0) {
            speedMedal.setImageResource(R.drawable.med_none_small);
        } else if (speedProgress == 1) {
            speedMedal.setImageResource(R.drawable.med_bronz_small);
        } else if (speedProgress == 2) {
            speedMedal.setImageResource(R.drawable.med_silver_small);
        } else {
            speedMedal.setImageResource(R.drawable.med_gold_small);
        }
        // With a maximum of 3, level 3 fills the bar and each lower level fills a third less.
        speedProgressBar.setMax(3);
        speedProgressBar.setProgress(speedProgress);

    }

    /**
     * The first call of any getter opens the Realm instance in the realm field and later calls
     * reuse it; onDestroy closes it.
     */
    public final RealmResults<SecondaryStrings> getVocabularyItems() {

        //create Realm configuration
        Realm.init(getBaseContext());
        // The configuration is rebuilt on every call but only used when realm is still null; it
        // names the bundled database and the module that defines its classes.
        RealmConfiguration config = new RealmConfiguration.Builder(BaseRealm.applicationContext)
                .name("complete.realm")
                .schemaVersion(2)
                .modules(new BundledRealmModule())
                .build();
        // Later calls reuse the open instance, so every result set from these getters belongs to
        // the one Realm that onDestroy closes.
        if (realm == null) realm = Realm.getInstance(config);

        // load all vocabulary categories
        realm.beginTransaction();
        realm.checkIfValid();
        // Every SecondaryStrings row in stored order; categoryPosition and the forward-button
        // bound both index this list.
        RealmResults<SecondaryStrings> items = new RealmQuery<>(realm, SecondaryStrings.class).findAll();
        realm.commitTransaction();
        return items;
    }


    public final RealmResults<FallbackStrings> getVocabularyHeaders() {

        //create Realm configuration
        Realm.init(getBaseContext());
        RealmConfiguration config = new RealmConfiguration.Builder(BaseRealm.applicationContext)
                .name("complete.realm")
                .schemaVersion(2)
                .modules(new BundledRealmModule())
                .build();
        if (realm == null) realm = Realm.getInstance(config);

        // load all category groups
        realm.beginTransaction();
        realm.checkIfValid();
        // Every FallbackStrings row; getCategoryTitle reads indexes 0 to 4, so a table with fewer
        // than five rows throws when one of the higher indexes is reached.
        RealmResults<FallbackStrings> items = new RealmQuery<>(realm, FallbackStrings.class).findAll();
        realm.commitTransaction();
        return items;
    }

    public final RealmResults<PhraseRecord> getCategoryWords() {

        // The key comes from preferences, not from categoryKey, with "phrs_greetings" when nothing
        // is stored; onClick therefore saves the new key before it calls loadProgress.
        SharedPreferences pref = getBaseContext().getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE);
        String selectedCategory = pref.getString("VCB_CATEGORY", "phrs_greetings");

        //create Realm configuration
        Realm.init(getBaseContext());
        RealmConfiguration config = new RealmConfiguration.Builder(BaseRealm.applicationContext)
                .name("complete.realm")
                .schemaVersion(2)
                .modules(new BundledRealmModule())
                .build();
        if (realm == null) realm = Realm.getInstance(config);

        // words of the selected category
        realm.beginTransaction();

        RealmQuery query = AppUtils.createQuery(realm, realm, PhraseRecord.class);
        // Only rows whose vocabularyCategory equals the key exactly, with case respected, are
        // returned.
        query.equalTo("vocabularyCategory", selectedCategory, Case.SENSITIVE);

        // Each call runs a fresh query, so every size() taken in loadProgress and onResume
        // re-counts the words.
        RealmResults<PhraseRecord> phraseRecords = query.findAll();
        realm.commitTransaction();
        return phraseRecords;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the one instance the getters share; realm is null if onCreate failed before its
        // first query.
        realm.close();
    }

    @Override
    public void onResume() {

        super.onResume();
        // The progress bars are refreshed from the stored scores on each return to this screen;
        // categories without words are skipped.
        if (getCategoryWords().size() != 0)
            loadProgress(categoryKey);
    }

    @Override
    public void onClick(View v) {
        // Each test id starts its activity with no extras; the two arrow buttons change the shown
        // category in place instead of starting anything.
        switch (v.getId()){
            case R.id.testChoose:
                Intent chooseIntent = new Intent(context, VocabularyTestChoose.class);
                startActivity(chooseIntent);
                break;
            case R.id.testWrite:
                Intent writeIntent = new Intent(context, VocabularyTestWrite.class);
                startActivity(writeIntent);
                break;
            case R.id.testListen:
                Intent listenIntent = new Intent(context, VocabularyTestListen.class);
                startActivity(listenIntent);
                break;
            case R.id.testMixed:
                Intent mixedIntent = new Intent(context, VocabularyTestMixed.class);
                startActivity(mixedIntent);
                break;
            case R.id.testMatch:
                Intent matchIntent = new Intent(context, VocabularyTestMatch.class);
                startActivity(matchIntent);
                break;
            case R.id.testSpeed:
                Intent speedIntent = new Intent(context, VocabularyTestSpeed.class);
                startActivity(speedIntent);
                break;
            case R.id.vocabulary:
                Intent vocabularyIntent = new Intent(context, VocabularyActivity.class);
                startActivity(vocabularyIntent);
                break;
            case R.id.backButton:
                // Back stops at index 1, so pressing it at position 1 does nothing and index 0 is
                // never reached this way.
                if (categoryPosition > 1){
                    categoryPosition--;
                    String title = translator.getLocalizedName(getVocabularyItems().get(categoryPosition), nativeLanguage);
                    // The new key and position are saved to preferences as well as the fields,
                    // because getCategoryWords and a recreated screen read them from there.
                    categoryKey = getVocabularyItems().get(categoryPosition).getCategoryKey();
                    titleView.setText(title);
                    preferences.putString(context, "VCB_CATEGORY", categoryKey);
                    // VOCABULARY_CATEGORY stores the localized title, while VCB_CATEGORY stores
                    // the key used for queries.
                    preferences.putString(context, "VOCABULARY_CATEGORY", title);
                    getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit().putInt("VOC_CATEGORY_POSITION", categoryPosition).apply();

                    getSupportActionBar().setTitle(getCategoryTitle());
                    loadProgress(categoryKey);
                }
                break;
            case R.id.forwardButton:
                // Forward stops at the last index; with 40 categories it moves up to position 39
                // and then does nothing.
                if (categoryPosition < getVocabularyItems().size() - 1){
                    categoryPosition++;
                    String title = translator.getLocalizedName(getVocabularyItems().get(categoryPosition), nativeLanguage);
                    categoryKey = getVocabularyItems().get(categoryPosition).getCategoryKey();
                    titleView.setText(title);
                    preferences.putString(context, "VCB_CATEGORY", categoryKey);
                    preferences.putString(context, "VOCABULARY_CATEGORY", title);
                    getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit().putInt("VOC_CATEGORY_POSITION", categoryPosition).apply();

                    getSupportActionBar().setTitle(getCategoryTitle());
                    loadProgress(categoryKey);
                }
                break;
        }
    }

    /**
     * Maps the category key to one of five header rows by fixed index; a key not listed in any
     * case gives an empty title.
     */
    public final String getCategoryTitle()
    {
        switch (categoryKey)
        {
            case("cat_voc_pronouns"):
            case("cat_voc_adjectives"):
            case("cat_voc_family"):
            case("cat_voc_emotions"):
            case("cat_voc_body"):
            case("cat_voc_traits"):
                return translator.getLocalizedName(getVocabularyHeaders().get(0), nativeLanguage);
            case ("cat_voc_entertainment"):
            case ("cat_voc_driving"):
            case ("cat_voc_travel"):
            case ("cat_voc_arts"):
            case ("cat_voc_sport"):
                return translator.getLocalizedName(getVocabularyHeaders().get(2), nativeLanguage);
            case ("cat_voc_insects"):
            case ("cat_voc_weather"):
            case ("cat_voc_nature"):
            case ("cat_voc_fishes"):
            case ("cat_voc_birds"):
            case ("cat_voc_mythical"):
            case ("cat_voc_reptiles"):
            case ("cat_voc_animals"):
                return translator.getLocalizedName(getVocabularyHeaders().get(3), nativeLanguage);
            case ("cat_voc_bathroom"):
            case ("cat_voc_backyard"):
            case ("cat_voc_living"):
            case("cat_voc_house"):
            case("cat_voc_bedroom"):
            case("cat_voc_kitchen"):
                return translator.getLocalizedName(getVocabularyHeaders().get(4), nativeLanguage);
            case("cat_voc_restaurant"):
            case("cat_voc_military"):
            case("cat_voc_agriculture"):
            case("cat_voc_astronomy"):
            case("cat_voc_law"):
            case("cat_voc_office"):
            case("cat_voc_market"):
            case("cat_voc_health"):
            case("cat_voc_education"):
            case("cat_voc_commerce"):
            case("cat_voc_technology"):
                return translator.getLocalizedName(getVocabularyHeaders().get(1), nativeLanguage);
            default:
                return "";
        }
    }
}
