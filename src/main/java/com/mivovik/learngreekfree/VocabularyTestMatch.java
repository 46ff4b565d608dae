/*
 * Runs a matching quiz over the words of the stored category: seven native-language labels and
 * seven foreign-language labels are shown, and the user taps one in each column to pair them.
 * onCreate loads the words through queryWords, builds a random permutation shuffledOrder and two
 * display lists, nativeOrder and foreignOrder, that point into it, and refreshTexts fills the
 * labels from the first seven entries of each list. onClick stores the tapped text and passes the
 * row to onNativeSelected or onForeignSelected, which share the pending flags and selected
 * indices: the first tap marks a label, and the second either removes the pair from both lists or
 * logs the word as a mistake. When the lists run empty, showResults swaps in the results view,
 * scores the run against the stored best and may show a medal dialog. Banner and interstitial ads
 * are loaded in onCreate and follow the activity lifecycle.
 */
package com.mivovik.learngreekfree;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.util.helpers.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.phrase.list.ResultsAdapter;
import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import app.ui.listeners.DismissDialogTask;
import app.ui.listeners.FrameBackListener;
import app.ui.listeners.FrameNextListener;
import app.ui.listeners.FrameSelectListener;
import app.ui.listeners.MatchDismissClickListener;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;
import io.realm.BaseRealm;

public class VocabularyTestMatch extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    /**
     * Parallel lists, one entry per missed word in the order it was first missed: the native text,
     * the foreign text and the key from getVocRomEl, all three handed to ResultsAdapter.
     */
    public ArrayList<String> wrongNativeWords;
    public ArrayList<String> wrongForeignWords;
    public ArrayList<String> wrongWordKeys;
    public LanguageStringSelector translator;

    /**
     * Category key read from settings in onCreate; it filters queryWords and selects the stored
     * scores in showResults.
     */
    public String category;
    public AdView adView;
    public CircleProgress progressCircle;
    public LinearLayout testView;
    public RelativeLayout resultsView;
    public Realm realm;
    public String nativeLanguage;
    public String foreignLanguage;
    public Animation alphaAnimation;
    public Toolbar toolbar;
    public TextView finishedText, wrongAnswersText;
    public ResultsAdapter resultsAdapter;
    public RecyclerView recyclerView;
    public InterstitialAd interstitialAd;

    /**
     * Size of the query result fixed in onCreate; it is the denominator of every percentage in
     * showResults.
     */
    public int vocabCount;
    public int correctCount;
    /**
     * Counts distinct words missed at least once, because mistakenIndices blocks a second count
     * for the same word; correctCount is vocabCount minus this.
     */
    public int wrongCount;
    /**
     * Set by showResults; onPause checks it before using resultsAdapter, which only exists from
     * then on.
     */
    public boolean resultsShown;
    public SettingsStore settings;

    /**
     * Random permutation of the positions 0..vocabCount-1 in the query result; entries of
     * nativeOrder and foreignOrder index into this list, not into the query directly.
     */
    public List<Integer> shuffledOrder;
    public ArrayList<Integer> nativeBatch;
    public ArrayList<Integer> foreignBatch;
    /**
     * Display lists for the two columns: row r of a column shows the word at
     * shuffledOrder.get(order.get(r)). Pairs are removed from both at once, so the two lists
     * always have the same size.
     */
    public ArrayList<Integer> nativeOrder;
    public ArrayList<Integer> foreignOrder;
    /**
     * Query positions of words already counted as wrong, so repeated misses on one word are
     * counted once.
     */
    public ArrayList<Integer> mistakenIndices;
    /**
     * Label grid: index 0 is the native column, index 1 the foreign column, seven rows each.
     */
    public TextView matchTexts[][];
    /**
     * Text of the last tapped label in each column, set in onClick before the selection handler
     * runs and cleared after every pair attempt.
     */
    public String selectedNativeText;
    public String selectedForeignText;

    public int frameIndex;
    /**
     * Drawable names for the frame preview, indexed by frameIndex, which settings.getFrameIndex
     * supplies.
     */
    public String frameNames[];

    /**
     * A pending flag means one column already holds a selection waiting for a tap in the other
     * column; the selected indices hold that row.
     */
    public boolean foreignPending;
    public boolean nativePending;
    public int selectedNativeIndex;
    public int selectedForeignIndex;
    /**
     * Only used while onCreate builds the batches: batchNumber*10-1 is the last index of the
     * current batch of ten.
     */
    public int batchNumber;

    /**
     * Medal tier reached by the stored best score, computed in showResults before the new score is
     * saved.
     */
    public String medal;
    /**
     * Which of the five comma-separated stored scores this test reads and writes.
     */
    public int scoreIndex;

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary_test_match);

        context = this;
        wrongNativeWords = new ArrayList<>();
        wrongForeignWords = new ArrayList<>();
        wrongWordKeys = new ArrayList<>();
        correctCount=0;
        wrongCount=0;
        resultsShown=false;
        nativeBatch = new ArrayList<>();
        foreignBatch = new ArrayList<>();
        nativeOrder = new ArrayList<>();
        foreignOrder = new ArrayList<>();
        mistakenIndices = new ArrayList<>();
        batchNumber=1;
        selectedNativeText = "";
        selectedForeignText = "";
        nativePending = false;
        foreignPending = false;
        medal = "";
        scoreIndex = 4;
        frameIndex = 0;

        frameNames  = new String[]{"imageframe0", "imageframe1", "imageframe2", "imageframe3", "imageframe4", "imageframe5"};

        toolbar = findViewById(R.id.toolbar);

        // Both columns must be bound before refreshTexts or the highlight methods run, because
        // those loop over all seven rows of each column.
        matchTexts = new TextView[2][7];
        matchTexts[0][0] = findViewById(R.id.matchNativeText1);
        matchTexts[0][1] = findViewById(R.id.matchNativeText2);
        matchTexts[0][2] = findViewById(R.id.matchNativeText3);
        matchTexts[0][3] = findViewById(R.id.matchNativeText4);
        matchTexts[0][4] = findViewById(R.id.matchNativeText5);
        matchTexts[0][5] = findViewById(R.id.matchNativeText6);
        matchTexts[0][6] = findViewById(R.id.matchNativeText7);

        matchTexts[1][0] = findViewById(R.id.matchForeignText1);
        matchTexts[1][1] = findViewById(R.id.matchForeignText2);
        matchTexts[1][2] = findViewById(R.id.matchForeignText3);
        matchTexts[1][3] = findViewById(R.id.matchForeignText4);
        matchTexts[1][4] = findViewById(R.id.matchForeignText5);
        matchTexts[1][5] = findViewById(R.id.matchForeignText6);
        matchTexts[1][6] = findViewById(R.id.matchForeignText7);

        adView = findViewById(R.id.adView);
        resultsView = findViewById(R.id.resultsView);
        testView = findViewById(R.id.testView);
        recyclerView = findViewById(R.id.rv);
        progressCircle = findViewById(R.id.circle_progress);
        finishedText = findViewById(R.id.testFinished);
        wrongAnswersText = findViewById(R.id.wrongAnswersText);

        // The action bar used below and in the title setup exists once the toolbar is installed
        // here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        translator = new LanguageStringSelector();

        settings = new SettingsStore();
        // The category has to be read before the first queryWords call below, since the query
        // filters on it.
        category = settings.getString(getBaseContext(), "VCB_CATEGORY");
        nativeLanguage = settings.getString(context, "NATIVE_LANGUAGE");
        foreignLanguage = settings.getString(context, "FOREIGN_LANGUAGE");

        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        alphaAnimation.reset();

        // First queryWords call: it opens the realm and fixes the word count for the whole
        // session.
        vocabCount = queryWords().size();

        // Example with 3 words: 0,1,2 may shuffle to 2,0,1, so an order entry of 0 shows query
        // position 2.
        ArrayList<Integer> sequence = new ArrayList<>(vocabCount);
        for (int i=0; i<vocabCount; i++) sequence.add(i);
        Collections.shuffle(sequence);
        shuffledOrder = sequence;

        // Shuffle the word indices in batches of 10, separately for the native and the foreign column.

        for (int i=0; i<vocabCount; i++) {
            nativeBatch.add(i);
            foreignBatch.add(i);
            // Closes a full batch: at i=9 the words 0-9 are shuffled and appended, batchNumber
            // becomes 2 and the next batch ends at i=19. Each column gets its own shuffle, so a
            // word sits in different rows of the two columns but within the same block of ten.
            if (i==(batchNumber*10)-1) {
                Collections.shuffle(nativeBatch);
                Collections.shuffle(foreignBatch);
                nativeOrder.addAll(nativeBatch);
                foreignOrder.addAll(foreignBatch);
                batchNumber++;
                nativeBatch.clear();
                foreignBatch.clear();
            }
            // Flushes the partial last batch at the final index, where batchNumber*10 already
            // exceeds vocabCount, so the first test holds. With 25 words, indices 20-24 are
            // appended here; with 20 words the batch was flushed above and empty lists are
            // appended.
            if ((vocabCount-(batchNumber*10))<10 && i==vocabCount-1) {
                Collections.shuffle(nativeBatch);
                Collections.shuffle(foreignBatch);
                nativeOrder.addAll(nativeBatch);
                foreignOrder.addAll(foreignBatch);
                nativeBatch.clear();
                foreignBatch.clear();
            }
        }

        // Fills the seven rows from the start of both lists; with fewer than seven words the
        // remaining rows are hidden.
        refreshTexts();

        // The stored language index picks the entry in each localized string array; the same key
        // is read for all three texts.
        int languageCodeIndex = context.getSharedPreferences("DORBENO_APP",Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        getSupportActionBar().setTitle(context.getResources().getStringArray(R.array.matchActivityTitle)[languageCodeIndex]);

        languageCodeIndex = context.getSharedPreferences("DORBENO_APP",Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        finishedText.setText(context.getResources().getStringArray(R.array.testFinishedText)[languageCodeIndex]);

        languageCodeIndex = context.getSharedPreferences("DORBENO_APP",Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        wrongAnswersText.setText(context.getResources().getStringArray(R.array.wrongAnswersText)[languageCodeIndex]);

        // When no consent value is stored the default "NULL" is returned, which takes the else
        // branch with plain requests.
        String consentStatus = context.getSharedPreferences("DORBENO_APP",Context.MODE_PRIVATE).getString("CONSENT_STATUS", "NULL");

        // For NON_PERSONALIZED consent both the banner and the interstitial requests carry the
        // npa=1 extra for AdMobAdapter, which asks AdMob for non-personalized ads.
        if (consentStatus.equals("NON_PERSONALIZED")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = AppUtils.newRequestBuilder(AdMobAdapter.class, extras);
            adView.loadAd(new AdRequest(requestBuilder));
            // The interstitial is only loaded here; onPause shows it when the activity is
            // finishing.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.match_int));
            AppUtils.loadInterstitial(AppUtils.newRequestBuilder(AdMobAdapter.class, extras), interstitialAd);
        } else {
            AdRequest.Builder builder = new AdRequest.Builder();
            adView.loadAd(new AdRequest(builder));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.match_int));
            AppUtils.loadInterstitial((new AdRequest.Builder()), interstitialAd);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        // Handles presses on the action bar items, i.e. the selection of a frame theme.

        switch (item.getItemId()) {
            // Opens a dialog previewing the current frame; the drawable is looked up by name from
            // frameNames at the stored frameIndex.
            case R.id.menuVocFrame:
                final Dialog dialogFrame = new Dialog(this);
                dialogFrame.setContentView(R.layout.frame_dialog);
                final ImageView imageFrame = dialogFrame.findViewById(R.id.dialogFrameImage);
                final ImageView imageFrameBack = dialogFrame.findViewById(R.id.dialogFrameBack);
                final ImageView imageFrameNext = dialogFrame.findViewById(R.id.dialogFrameNext);
                final ImageView imageSelect = dialogFrame.findViewById(R.id.dialogSelectFrame);
                final ImageView imageClose = dialogFrame.findViewById(R.id.dialogCloseFrame);
                frameIndex = settings.getFrameIndex(context);
                imageFrame.setImageResource(getResources().getIdentifier(frameNames[frameIndex], "drawable", getPackageName()));
                dialogFrame.show();
                // Each dialog button gets its own listener object, built with this activity and
                // either the dialog or the preview image.
                imageSelect.setOnClickListener(new FrameSelectListener(this, dialogFrame));
                imageFrameBack.setOnClickListener(new FrameBackListener(this, imageFrame));
                imageFrameNext.setOnClickListener(new FrameNextListener(this, imageFrame));
                imageClose.setOnClickListener(new MatchDismissClickListener(this, dialogFrame));
        }
        // There is no break or early return, so every item, the frame item included, also reaches
        // the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        // resultsAdapter is created only in showResults, so the flag keeps this from touching it
        // earlier.
        if (resultsShown) {
            if (resultsAdapter.player!=null) resultsAdapter.player.stop(false);}
        // The interstitial is shown only when the activity is finishing and only if loading has
        // completed; otherwise nothing is shown.
        if (this.isFinishing()) {
            if (interstitialAd.isLoaded()) interstitialAd.show();
        }
    }

    public final void onForeignSelected(int i) {

        // We preselected a Native word above, so here we check if the current Foreign choice
        // corresponds to the pre-selected Native word. If yes, we remove the pair from the lists.
        // If not, we highlight them as wrong and add them to the list of mistakes for that session
        // so that they can be shown to the player at the end.

        if (nativePending) {
            // Native-language text of the tapped foreign row, for comparison with the selected
            // native label text.
            String foreignChoice = translator.getLocalizedText(queryWords().get(shuffledOrder.get(foreignOrder.get(i))), nativeLanguage);
            // Matching goes by text in either direction, not by word identity: the pair counts if
            // the foreign text of the selected native word equals the tapped foreign label, or if
            // the native text of the tapped foreign word equals the selected native label. Two
            // words with the same translation can therefore be paired either way.
            if ( !((translator.getLocalizedText(queryWords().get(shuffledOrder.get(nativeOrder.get(selectedNativeIndex))), foreignLanguage).equals(selectedForeignText)) || (foreignChoice.equals(selectedNativeText))) ) {
                // With reset true the index passed makes no difference: every label in the column
                // returns to the plain border.
                highlightNative(selectedNativeIndex, true); // deselect previously selected label
                highlightForeign(selectedNativeIndex, true); // deselect previously selected label
                // The native word of the pair is the one recorded, keyed by its query position; a
                // word already in mistakenIndices is neither counted nor listed again.
                if (!mistakenIndices.contains(shuffledOrder.get(nativeOrder.get(selectedNativeIndex)))) {
                    mistakenIndices.add(shuffledOrder.get(nativeOrder.get(selectedNativeIndex)));
                    wrongCount++;
                    wrongNativeWords.add(translator.getLocalizedText(queryWords().get(shuffledOrder.get(nativeOrder.get(selectedNativeIndex))), nativeLanguage));
                    wrongForeignWords.add(translator.getLocalizedText(queryWords().get(shuffledOrder.get(nativeOrder.get(selectedNativeIndex))), foreignLanguage));
                    wrongWordKeys.add(queryWords().get(shuffledOrder.get(nativeOrder.get(selectedNativeIndex))).getVocRomEl());
                }
                final Handler handler = new Handler();
                // The wrong row is kept, since a tap within the 500 ms changes selectedNativeIndex.
                final int wrongNativeIndex = selectedNativeIndex;
                // Both labels get the wrong background now and return to the plain border after
                // 500 ms.
                matchTexts[0][selectedNativeIndex].setBackgroundResource(R.drawable.theme_all_button_wrong);
                matchTexts[1][i].setBackgroundResource(R.drawable.theme_all_button_wrong);
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        matchTexts[0][wrongNativeIndex].setBackgroundResource(R.drawable.theme_all_button_border);
                        matchTexts[1][i].setBackgroundResource(R.drawable.theme_all_button_border);
                    }
                }, 500);

            } else {
                alphaAnimation.reset();
                // The fade only runs while more than seven entries remain, so after the removal
                // all seven rows are still filled and these two rows show a new word.
                if (nativeOrder.size()-selectedNativeIndex > 0 && nativeOrder.size()>7) matchTexts[0][selectedNativeIndex].startAnimation(alphaAnimation);
                if (nativeOrder.size()-i > 0 && nativeOrder.size()>7) matchTexts[1][i].startAnimation(alphaAnimation);
                highlightNative(selectedNativeIndex, true); // deselect previously selected label
                highlightForeign(selectedNativeIndex, true); // deselect previously selected label

                // Removing from both lists keeps their sizes equal; later entries shift up by one,
                // so refreshTexts redraws every row.
                nativeOrder.remove(selectedNativeIndex);
                foreignOrder.remove(i);

                refreshTexts();

                // An empty list means every word has been paired, which ends the test.
                if (foreignOrder.isEmpty()) {showResults();}
            }
            // Flags and texts are cleared after every attempt, right or wrong, so the next tap
            // starts a new pair.
            foreignPending = false;
            nativePending = false;
            selectedNativeText = "";
            selectedForeignText = "";
        } else {
            // First tap of a pair: the foreign row is remembered and highlighted. Another tap in
            // the same column lands here again and just moves the selection.
            foreignPending = true;
            selectedForeignIndex = i;
            highlightForeign(i, false);
        }
    }

    public final void onNativeSelected(int i) {

        // Analogous to above

        if (foreignPending) {
            // Mirror of onForeignSelected with the roles swapped: the foreign row is the pending
            // one and i is the native row just tapped.
            String foreignChoice = translator.getLocalizedText(queryWords().get(shuffledOrder.get(foreignOrder.get(selectedForeignIndex))), nativeLanguage);
            if ( !((translator.getLocalizedText(queryWords().get(shuffledOrder.get(nativeOrder.get(i))), foreignLanguage).equals(selectedForeignText)) || (foreignChoice.equals(selectedNativeText))) ) {
                highlightNative(i, true); // deselect previously selected label
                highlightForeign(i, true); // deselect previously selected label
                // Here too the native word is recorded, which is the row just tapped.
                if (!mistakenIndices.contains(shuffledOrder.get(nativeOrder.get(i)))) {
                    mistakenIndices.add(shuffledOrder.get(nativeOrder.get(i)));
                    wrongCount++;
                    wrongNativeWords.add(translator.getLocalizedText(queryWords().get(shuffledOrder.get(nativeOrder.get(i))), nativeLanguage));
                    wrongForeignWords.add(translator.getLocalizedText(queryWords().get(shuffledOrder.get(nativeOrder.get(i))), foreignLanguage));
                    wrongWordKeys.add(queryWords().get(shuffledOrder.get(nativeOrder.get(i))).getVocRomEl());
                }
                final Handler handler = new Handler();
                // Captured for the delayed reset for the same reason as wrongNativeIndex in
                // onForeignSelected.
                final int wrongForeignIndex = selectedForeignIndex;
                matchTexts[1][selectedForeignIndex].setBackgroundResource(R.drawable.theme_all_button_wrong);
                matchTexts[0][i].setBackgroundResource(R.drawable.theme_all_button_wrong);
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        matchTexts[1][wrongForeignIndex].setBackgroundResource(R.drawable.theme_all_button_border);
                        matchTexts[0][i].setBackgroundResource(R.drawable.theme_all_button_border);
                    }
                }, 500);
            } else {
                alphaAnimation.reset();
                if (foreignOrder.size()-selectedForeignIndex > 0 && foreignOrder.size()>7) matchTexts[1][selectedForeignIndex].startAnimation(alphaAnimation);
                if (foreignOrder.size()-i > 0 && foreignOrder.size()>7) matchTexts[0][i].startAnimation(alphaAnimation);
                highlightNative(i, true); // deselect previously selected label
                highlightForeign(i, true); // deselect previously selected label

                nativeOrder.remove(i);
                foreignOrder.remove(selectedForeignIndex);

                refreshTexts();

                // nativeOrder and foreignOrder shrink together, so checking either one for
                // emptiness ends the test at the same point.
                if (nativeOrder.isEmpty()) {showResults();}
            }
            foreignPending = false;
            nativePending = false;
            selectedNativeText = "";
            selectedForeignText = "";
        } else {
            nativePending = true;
            selectedNativeIndex = i;
            highlightNative(i, false);
        }
    }

    public final void showResults() {

        testView.setVisibility(View.GONE);
        resultsView.setVisibility(View.VISIBLE);

        // The three lists keep the order in which mistakes were first made.
        resultsAdapter = new ResultsAdapter(wrongNativeWords, wrongForeignWords, wrongWordKeys, this);

        // Words never missed count as correct: 25 words with 3 missed gives 22.
        correctCount=vocabCount-wrongCount;

        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(resultsAdapter);
        progressCircle.setMax(100);
        // Integer percentage: 100*22/25 = 88. vocabCount is at least one here, because a pair had
        // to be removed to reach this method.
        progressCircle.setProgress(100*correctCount/vocabCount); // 0-100% value
        resultsShown=true;

        // The stored record is a comma-separated list, and its first five integers are read.
        // scoreIndex is fixed at 4, so only the fifth value is compared and replaced.
        String allRecords = settings.getScores(this, category);
        // getScores must return at least five integer tokens, otherwise nextToken or parseInt
        // throws. StringTokenizer skips the empty token after the trailing comma written below.
        StringTokenizer st = new StringTokenizer(allRecords, ",");
        StringBuilder sb = new StringBuilder();
        int records[] = new int[5];
        for (int i=0; i<5; i++) {
            records[i]=Integer.parseInt(st.nextToken());
        }
        // The tier comes from the stored best, not from this run: a best of 18 of 25 is 72
        // percent, giving BRONZE; 100 percent gives GOLD, 75 SILVER, 50 BRONZE and anything lower
        // ZERO.
        medal = (records[scoreIndex]*100/vocabCount>=100) ? "GOLD" : (records[scoreIndex]*100/vocabCount>=75) ? "SILVER" : (records[scoreIndex]*100/vocabCount>=50) ? "BRONZE" : "ZERO";
        // Only a strictly higher count is saved; the other four values are written back unchanged,
        // each followed by a comma, giving for example 0,0,0,0,22, for scoreIndex 4.
        if (records[scoreIndex]<correctCount) {
            for (int i=0; i<5; i++) {
                sb.append((i==scoreIndex) ? correctCount : records[i]); sb.append(",");
            }
            settings.saveScores(this, category, sb.toString());}
        final Dialog dialogRecord = new Dialog(this);
        dialogRecord.setContentView(R.layout.record_dialog);
        dialogRecord.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final ImageView imageRecord = dialogRecord.findViewById(R.id.imageRecord);
        // The dialog appears only when this run reaches a higher tier than the stored best: with
        // BRONZE stored and 88 percent now, the silver image is shown; with GOLD stored nothing is
        // shown.
        switch (medal) {
            case "ZERO":
                if (correctCount*100/vocabCount >= 100) {
                    imageRecord.setImageResource(R.drawable.med_gold);
                    dialogRecord.show();
                } else if (correctCount*100/vocabCount >= 75) {
                    imageRecord.setImageResource(R.drawable.med_silver);
                    dialogRecord.show();
                } else if (correctCount*100/vocabCount >= 50) {
                    imageRecord.setImageResource(R.drawable.med_bronz);
                    dialogRecord.show();
                } break;
            case "BRONZE":
                if (correctCount*100/vocabCount >= 100) {
                    imageRecord.setImageResource(R.drawable.med_gold);
                    dialogRecord.show();
                } else if (correctCount*100/vocabCount >= 75){
                    imageRecord.setImageResource(R.drawable.med_silver);
                    dialogRecord.show();
                }
                break;
            case "SILVER":
                if (correctCount*100/vocabCount >= 100) {
                    imageRecord.setImageResource(R.drawable.med_gold);
                    dialogRecord.show();
                }
                break;
            case "GOLD":
                break;
        }
        // DismissDialogTask is posted to run after three seconds whether or not the dialog was
        // shown.
        final Handler handler = new Handler();
        handler.postDelayed(new DismissDialogTask(this, dialogRecord), 3000);
    }

    /**
     * This builds the query for the current category. "cat_voc_favorites" selects the words
     * flagged vocIsFavorite, and any other value filters on vocabularyCategory, on the realm that
     * the first call opens. It is called again for every word lookup, so vocabCount and all index
     * lists assume the result keeps the same size and order for the whole session.
     */
    public final RealmResults<PhraseRecord> queryWords() {
        // Realm.init and the configuration are rebuilt on every call, but the configuration is
        // only used by the first getInstance.
        Realm.init(getBaseContext());
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.name("complete.realm");
        builder.schemaVersion(2);
        builder.modules(new BundledRealmModule());
        // The instance opened here is kept for the rest of the activity and closed in onDestroy,
        // so this method must not run after that.
        if (realm == null) realm = Realm.getInstance(builder.build());
        // The query is built and run inside a write transaction that is committed right after
        // findAll.
        realm.beginTransaction();
        RealmQuery<PhraseRecord> query;
        if(category.equals("cat_voc_favorites")){
            query = AppUtils.createQuery(realm, realm, PhraseRecord.class);
            query.equalTo("vocIsFavorite", true);
        } else {
            query = AppUtils.createQuery(realm, realm, PhraseRecord.class);
            query.equalTo("vocabularyCategory", category, Case.SENSITIVE);
        }
        RealmResults<PhraseRecord> result = query.findAll();
        realm.commitTransaction();
        return result;
    }

    @Override public void onClick(View view) {
        // Each label id maps to a column and a row; the label text is stored first because the
        // selection handlers compare against selectedNativeText and selectedForeignText.
        switch (view.getId()) {
            case R.id.matchNativeText1:
                selectedNativeText = matchTexts[0][0].getText().toString();
                onNativeSelected(0);
                break;
            case R.id.matchNativeText2:
                selectedNativeText = matchTexts[0][1].getText().toString();
                onNativeSelected(1);
                break;
            case R.id.matchNativeText3:
                selectedNativeText = matchTexts[0][2].getText().toString();
                onNativeSelected(2);
                break;
            case R.id.matchNativeText4:
                selectedNativeText = matchTexts[0][3].getText().toString();
                onNativeSelected(3);
                break;
            case R.id.matchNativeText5:
                selectedNativeText = matchTexts[0][4].getText().toString();
                onNativeSelected(4);
                break;
            case R.id.matchNativeText6:
                selectedNativeText = matchTexts[0][5].getText().toString();
                onNativeSelected(5);
                break;
            case R.id.matchNativeText7:
                selectedNativeText = matchTexts[0][6].getText().toString();
                onNativeSelected(6);
                break;
            // Foreign labels follow the same pattern, rows 0 to 6 of matchTexts[1].
            case R.id.matchForeignText1:
                selectedForeignText = matchTexts[1][0].getText().toString();
                onForeignSelected(0);
                break;
            case R.id.matchForeignText2:
                selectedForeignText = matchTexts[1][1].getText().toString();
                onForeignSelected(1);
                break;
            case R.id.matchForeignText3:
                selectedForeignText = matchTexts[1][2].getText().toString();
                onForeignSelected(2);
                break;
            case R.id.matchForeignText4:
                selectedForeignText = matchTexts[1][3].getText().toString();
                onForeignSelected(3);
                break;
            case R.id.matchForeignText5:
                selectedForeignText = matchTexts[1][4].getText().toString();
                onForeignSelected(4);
                break;
            case R.id.matchForeignText6:
                selectedForeignText = matchTexts[1][5].getText().toString();
                onForeignSelected(5);
                break;
            case R.id.matchForeignText7:
                selectedForeignText = matchTexts[1][6].getText().toString();
                onForeignSelected(6);
                break;
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tests_menu, menu);
        // Returning true makes the inflated menu display, including the frame item handled in
        // onOptionsItemSelected.
        return true;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened by the first queryWords call in onCreate.
        realm.close();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // The banner is resumed here and paused in onPause, pairing with destroy in onDestroy.
        if (adView != null) {
            adView.resume();
        }
    }

    public final void highlightForeign(int foreignIndex, boolean reset) {
        // Boolean 'true' goes along with reset
        for (int i=0; i<7; i++) {
            // All other rows are reset in the same pass, so at most one label in the foreign
            // column shows the selected border.
            if (i!=foreignIndex) matchTexts[1][i].setBackgroundResource(R.drawable.theme_all_button_border);
            else {
                if (!reset) matchTexts[1][i].setBackgroundResource(R.drawable.theme_all_button_selected_border);
                else matchTexts[1][i].setBackgroundResource(R.drawable.theme_all_button_border);
            }
        }
    }

    public final void highlightNative(int nativeIndex, boolean reset) {
        // Boolean 'true' goes along with reset
        for (int i=0; i<7; i++) {
            // Same rule as highlightForeign, applied to the native column.
            if (i!=nativeIndex) matchTexts[0][i].setBackgroundResource(R.drawable.theme_all_button_border);
            else {
                if (!reset) matchTexts[0][i].setBackgroundResource(R.drawable.theme_all_button_selected_border);
                else matchTexts[0][i].setBackgroundResource(R.drawable.theme_all_button_border);
            }
        }
    }

    public final void refreshTexts() {
        for (int i=0; i<7; i++) {
            // size()-i > 0 means row i still has an entry; nativeOrder has the same size. With 5
            // entries left, rows 5 and 6 are hidden. Hidden labels are never made visible again,
            // which holds because the lists only shrink.
            if (foreignOrder.size() - i > 0) {
                // Each lookup calls queryWords, so one refresh builds and runs the query up to
                // fourteen times.
                matchTexts[0][i].setText(translator.getLocalizedText(queryWords().get(shuffledOrder.get(nativeOrder.get(i))), nativeLanguage));
                matchTexts[1][i].setText(translator.getLocalizedText(queryWords().get(shuffledOrder.get(foreignOrder.get(i))), foreignLanguage));
            } else {
                matchTexts[0][i].setVisibility(View.INVISIBLE);
                matchTexts[1][i].setVisibility(View.INVISIBLE);
            }
        }
    }
}
