/*
 * Runs a listening vocabulary quiz: each question's audio clip is played from the app's assets,
 * and the learner picks its native-language text from four options. onCreate loads the category's
 * PhraseRecords through loadQuestions, shuffles their indices into questionOrder and fills the
 * first options. Each Next tap then scores the selection with recordAnswer, fills the following
 * options with setupOptions and advances currentQuestion. On the last question, the quiz view is
 * swapped for a results view listing the missed words, the stored best score is updated, and a
 * medal dialog appears when a higher tier is reached. Every caller of loadQuestions relies on it
 * returning the same records in the same order from one shared realm.
 */
package com.mivovik.learngreekfree;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.common.util.helpers.AppUtils;
import app.dorbeno.core.DialogDismisser;
import app.dorbeno.core.FrameCloseListener;
import app.dorbeno.core.FrameNextListener;
import app.dorbeno.core.FramePrevListener;
import app.dorbeno.core.FrameSelectListener;
import app.ui.listeners.ListenTestDataProvider;
import app.phrase.list.ResultsAdapter;
import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.ActivityTitles;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import io.realm.BaseRealm;
import io.realm.RealmConfiguration;

/**
 * Holds the quiz state in public fields shared by the click handler and the helper methods;
 * currentQuestion is 1-based, while questionOrder and setupOptions work with 0-based positions.
 */
public class VocabularyTestListen extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_ZERO = 0x0;

    //Ads
    public AdView adView;
    /**
     * Loaded in onCreate and shown from onPause only when the activity is finishing and the ad has
     * finished loading.
     */
    public InterstitialAd interstitialAd;

    /**
     * testView and resultsView are swapped on the last Next tap: the quiz is hidden and the
     * results become visible.
     */
    public ScrollView testView;
    public RelativeLayout resultsView;

    public RecyclerView resultsList;
    public CircleProgress circleProgress;
    public RelativeLayout frameLayout;

    public TextView answerOption1;
    public TextView answerOption2;
    public TextView answerOption3;
    public TextView answerOption4;
    public TextView nextQuestionView;
    public TextView testFinishedView;
    public TextView wrongAnswersView;

    /**
     * Text of the highlighted option; the empty string means nothing is selected, which makes Next
     * show a reminder toast instead of scoring.
     */
    public String selectedAnswer = "";
    /**
     * Chooses whether recordAnswer compares the selection with the native or the foreign text of
     * the record; it is set back to true after each scored question.
     */
    public boolean isNativeQuestion = true;
    public int correctCount = DEFAULT_ZERO;
    public int wrongCount = DEFAULT_ZERO;

    /**
     * Parallel lists with one entry per missed question, at the same position in each, handed to
     * ResultsAdapter for the results view.
     */
    public ArrayList<String> wrongNativeTexts = new ArrayList<>();
    public ArrayList<String> wrongForeignTexts = new ArrayList<>();
    public ArrayList<String> wrongSoundNames = new ArrayList<>();

    /**
     * Becomes true after the first scored question; the play button then plays the question at
     * currentQuestion - 1 instead of the first entry of questionOrder.
     */
    public Boolean isAnswered = false;

    public ProgressBar progressBar;
    public Toolbar toolbar;

    /**
     * 1-based number of the question on screen; question n is the record at questionOrder.get(n -
     * 1).
     */
    public int currentQuestion = 1;
    /**
     * Opened by the first loadQuestions call and closed in onDestroy.
     */
    public Realm realm;

    public LanguageStringSelector translator;
    public SettingsStore preferences;

    public Context context = this;

    public String category;
    public String nativeLanguage;
    public String foreignLanguage;

    /**
     * Number of records the category query returns; it is also the progress bar maximum and the
     * denominator of every percentage.
     */
    public int questionCount;
    /**
     * A shuffled permutation of 0..questionCount - 1, each value an index into the loadQuestions
     * result, fixing the order in which questions are asked.
     */
    public List<Integer> questionOrder;

    public ExoPlayer player;
    /**
     * lastSoundIndex and soundToggle let playSound tell a repeat tap on the same question from a
     * tap on a new one; -1 matches no question.
     */
    public int lastSoundIndex = -1;
    public Boolean soundToggle = true;

    /**
     * Created only when results are shown, so onPause touches it only while resultsShown is true.
     */
    public ResultsAdapter resultsAdapter;
    public boolean resultsShown = false;
    /**
     * Tier reached by the previous best score, computed before the new record is saved, and used
     * to decide which medal, if any, to display.
     */
    public String medal = "";

    /**
     * Position of this test's best score among the five comma-separated values stored per
     * category.
     */
    public int scoreIndex = 2;

    //Frame Dialog
    public int frameIndex = 0;
    /**
     * Drawable names for the background frames, indexed by the frame index stored in preferences,
     * which must fall in 0..5.
     */
    public String frameImages[] = {
            "imageframe0",
            "imageframe1",
            "imageframe2",
            "imageframe3",
            "imageframe4",
            "imageframe5"
    };

    /**
     * Dispatches on the clicked view id: the play button, the Next button and the four answer
     * options.
     */
    @Override
    public void onClick(View v) {

        TextView wrongOption1;
        TextView wrongOption2;
        TextView wrongOption3;

        //On click actions
        switch (v.getId()) {

            case R.id.playButton:

                // Before any answer, currentQuestion is 1, so both branches resolve to
                // questionOrder.get(0); afterwards, currentQuestion - 1 is the 0-based position of
                // the question on screen.
                if (isAnswered) {

                    playSound(loadQuestions().get(questionOrder.get(currentQuestion - 1)).getVocRomEl(), currentQuestion);

                } else {

                    playSound(loadQuestions().get(questionOrder.get(0)).getVocRomEl(), currentQuestion);
                }
                break;

            case R.id.nextQuestion:

                // On the last question, Next with an option chosen scores it and switches to the
                // results view instead of preparing another question.
                if (currentQuestion == questionCount && !selectedAnswer.equals("")) {

                    // Scores the final question before any totals are read, so correctCount and
                    // the missed-word lists are complete.
                    recordAnswer(currentQuestion);

                    //Stop the sound.
                    if (player != null) {
                        player.stop(false);
                    }

                    testView.setVisibility(View.GONE);
                    resultsView.setVisibility(View.VISIBLE);

                    // The adapter receives the three missed-word lists as they stand after the
                    // last recordAnswer.
                    resultsAdapter = new ResultsAdapter(wrongNativeTexts, wrongForeignTexts, wrongSoundNames, this);

                    resultsList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                    resultsList.setAdapter(resultsAdapter);


                    circleProgress.setMax(100);
                    // Integer percentage rounded down: 7 correct of 9 gives 700 / 9 = 77.
                    circleProgress.setProgress(correctCount * 100 / questionCount);


                    // Tells onPause that resultsAdapter exists and its player may need stopping.
                    resultsShown = true;


                    //////////////////////////////////////////////
                    //-------------Medal calculations-----------//
                    //////////////////////////////////////////////

                    StringTokenizer scoresTokenizer = new StringTokenizer(preferences.getScores(this, category), ",");

                    // The stored string must hold at least five integers; each is parsed into the
                    // slot with the same position, so "0,0,3,0,0" gives 3 at scoreIndex 2.
                    int[] scoreValues = new int[5];

                    for (int i = DEFAULT_ZERO; i < 5; i++) {

                        scoreValues[i] = Integer.parseInt(scoresTokenizer.nextToken());
                    }

                    // previousBest is the stored count of correct answers, not a percentage; it is
                    // converted only for the tier checks below.
                    int previousBest = scoreValues[scoreIndex];

                    StringBuilder scores = new StringBuilder();

                    //////////////////////////////////////////////

                    if (previousBest * 100 / questionCount >= 100) {

                        // Tiers come from the previous best as a rounded-down percentage: 8 of 10
                        // gives 80, which is below 100 but at least 75, so SILVER.
                        medal = "GOLD";

                    } else if (previousBest * 100 / questionCount >= 75) {

                        medal = "SILVER";

                    } else if (previousBest * 100 / questionCount >= 50) {

                        medal = "BRONZE";

                    } else {

                        medal = "ZERO";
                    }

                    //////////////////////////////////////////////

                    //Store new record.
                    if (previousBest < correctCount) {

                        // Rebuilds all five values and replaces only the scoreIndex slot: with
                        // "0,0,3,0,0" stored and 5 correct, this writes "0,0,5,0,0,", whose
                        // trailing comma the tokenizer skips on the next read.
                        for (int i = DEFAULT_ZERO; i < 5; i++){

                            if (i == scoreIndex) {

                                scores.append(correctCount).append(",");

                            } else {

                                scores.append(scoreValues[i]).append(",");
                            }
                        }

                        // Saved only for a strictly higher count, so an equal or lower score
                        // leaves the stored record untouched.
                        preferences.saveScores(this, category, scores.toString());
                    }
                    //////////////////////////////////////////////


                    //////////////////////////////////////////////
                    //-----------Set Medal Dialog---------------//
                    //////////////////////////////////////////////

                    final Dialog recordDialog = new Dialog(this);
                    // A dialog with a transparent window shows one medal image; a DialogDismisser
                    // posted on a Handler to run 3000 ms later receives it, whether or not it was
                    // shown.
                    recordDialog.setContentView(R.layout.record_dialog);
                    recordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    ImageView image = recordDialog.findViewById(R.id.imageRecord);

                    //Show the medal only when it is better than the stored one
                    switch (medal) {

                        // Each case shows only tiers above the previous medal: after SILVER, only
                        // a new 100 percent shows gold. GOLD has no case, so no dialog appears
                        // once gold has been reached.
                        case "SILVER":

                            if (correctCount * 100 / questionCount >= 100) {

                                image.setImageResource(R.drawable.med_gold);
                                recordDialog.show();
                            }

                            break;
                        case "BRONZE":

                            if (correctCount * 100 / questionCount >= 100) {

                                image.setImageResource(R.drawable.med_gold);
                                recordDialog.show();

                            } else if (correctCount * 100 / questionCount >= 75) {

                                image.setImageResource(R.drawable.med_silver);
                                recordDialog.show();
                            }

                            break;
                        // Example: a previous best of 3 of 8 is 37 percent, which is ZERO; a new 6
                        // of 8 is 75 percent, so the silver image is shown.
                        case "ZERO":

                            if (correctCount * 100 / questionCount >= 100) {

                                image.setImageResource(R.drawable.med_gold);
                                recordDialog.show();

                            } else if (correctCount * 100 / questionCount >= 75) {

                                image.setImageResource(R.drawable.med_silver);
                                recordDialog.show();

                            } else if (correctCount * 100 / questionCount >= 50) {

                                image.setImageResource(R.drawable.med_bronz);
                                recordDialog.show();
                            }

                            break;
                    }

                    //////////////////////////////////////////////


                    //////////////////////////////////////////////
                    //--Make Medal Dialog disappear --//
                    //////////////////////////////////////////////
                    new Handler().postDelayed(new DialogDismisser(this, recordDialog), 3000);
                    //////////////////////////////////////////////


                } else {

                    // A non-last question with a selection is scored here; with nothing selected,
                    // on any question including the last, the toast branch runs.
                    if (!selectedAnswer.equals("")) {

                        // Once set, it stays true for the rest of the test.
                        isAnswered = true;

                        //Stop the sound.
                        if (player != null) {

                            player.stop(false);
                        }

                        //Cleanup all option highlights
                        answerOption1.setBackgroundResource(R.drawable.theme_all_button_border);
                        answerOption2.setBackgroundResource(R.drawable.theme_all_button_border);
                        answerOption3.setBackgroundResource(R.drawable.theme_all_button_border);
                        answerOption4.setBackgroundResource(R.drawable.theme_all_button_border);

                        //Save the answer and setup the next question
                        // The order matters: score the current 1-based question, then fill options
                        // for the next one (0-based index equal to currentQuestion), and only then
                        // increment.
                        recordAnswer(currentQuestion);
                        setupOptions(currentQuestion);

                        // Clearing the selection forces a fresh choice before the next Next tap
                        // can be scored.
                        selectedAnswer = "";
                        currentQuestion++;
                        isNativeQuestion = true;


                    } else {

                        // The stored interface-language index picks the matching entry of the
                        // noAnswerSelectedText array; it defaults to the first entry when none is
                        // stored.
                        SharedPreferences sharedPrefs = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
                        int languageIndex = sharedPrefs.getInt("LANGUAGE_CODE_INDEX", 0);
                        Toast.makeText(VocabularyTestListen.this, context.getResources().getStringArray(R.array.noAnswerSelectedText)[languageIndex], Toast.LENGTH_LONG).show();

                    }
                }

                break;

            case R.id.answerOption1:
                // The first argument is the chosen option; the other three are passed only to have
                // their highlight cleared, so their order does not matter.
                selectAnswer(answerOption1, wrongOption1 = answerOption2, wrongOption2 = answerOption3, wrongOption3 = answerOption4);
                break;
            case R.id.answerOption2:
                selectAnswer(answerOption2, wrongOption1 = answerOption1, wrongOption2 = answerOption3, wrongOption3 = answerOption4);
                break;
            case R.id.answerOption3:
                selectAnswer(answerOption3, wrongOption1 = answerOption2, wrongOption2 = answerOption1, wrongOption3 = answerOption4);
                break;
            case R.id.answerOption4:
                selectAnswer(answerOption4, wrongOption1 = answerOption2, wrongOption2 = answerOption3, wrongOption3 = answerOption1);
                break;
        }
    }

    /**
     * Binds views, reads the category and languages, builds the question order and first options,
     * then sets up the progress bar, frame, localized titles and ads; setupOptions must come after
     * questionOrder is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary_test_listen);

        //-----------------------
        //----Set test items-----
        //-----------------------
        answerOption1 = findViewById(R.id.answerOption1);
        answerOption2 = findViewById(R.id.answerOption2);
        answerOption3 = findViewById(R.id.answerOption3);
        answerOption4 = findViewById(R.id.answerOption4);

        progressBar = findViewById(R.id.progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        adView = findViewById(R.id.adView);

        testView = findViewById(R.id.testView);
        resultsView = findViewById(R.id.resultsView);
        resultsList = findViewById(R.id.rv);

        circleProgress = findViewById(R.id.circle_progress);
        nextQuestionView = findViewById(R.id.nextQuestion);
        testFinishedView = findViewById(R.id.testFinished);
        wrongAnswersView = findViewById(R.id.wrongAnswersText);
        frameLayout = findViewById(R.id.frameLayout);

        ImageView playButton = findViewById(R.id.playButton);

        //-----------------------
        //-----------------------
        //-----------------------

        //Setup toolbar
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Get preferences
        translator = new LanguageStringSelector();
        preferences = new SettingsStore();

        //Get selected category
        category = preferences.getString(getBaseContext(), "VCB_CATEGORY");

        //Get the selected languages from Dorbeno
        nativeLanguage = preferences.getString(context, "NATIVE_LANGUAGE");
        // Both language codes are passed to getLocalizedText to pick which translation of a record
        // is shown or compared.
        foreignLanguage = preferences.getString(context, "FOREIGN_LANGUAGE");

        //Setup question order
        questionCount = loadQuestions().size();
        // With no words (no favourites saved) there is nothing to ask, so the test closes.
        if (questionCount == 0) {
            finish();
            // Skips the rest of the setup, since questionOrder and the options cannot be built
            // from an empty result.
            return;
        }
        ArrayList<Integer> intList = new ArrayList<>(questionCount);

        for (int i = DEFAULT_ZERO; i < questionCount; i++) {

            intList.add(i);
        }
        // Example: with 4 records, the list 0,1,2,3 may become 2,0,3,1, so the first question is
        // record 2.
        Collections.shuffle(intList);

        questionOrder = intList;

        //Setup options for the first question
        setupOptions(DEFAULT_ZERO);

        //Setup progress bar
        progressBar.setMax(questionCount);
        // The secondary progress tracks correct answers and the primary progress tracks questions
        // answered; both start at zero.
        progressBar.setSecondaryProgress(correctCount);
        progressBar.setProgress(DEFAULT_ZERO);

        //Setup frame
        Resources resources = getResources();

        //Set frame image
        final int resourceId = resources.getIdentifier(frameImages[preferences.getFrameIndex(context)], "drawable", getPackageName());
        // getIdentifier resolves the saved frame's drawable name to a resource id at run time.
        frameLayout.setBackgroundResource(resourceId);


        //----------------------------------------
        //----------Translatable texts------------
        //----------------------------------------
        ActivityTitles activityTitles = new ActivityTitles();
        // All visible labels come from ActivityTitles, so they follow the chosen interface
        // language.
        getSupportActionBar().setTitle(activityTitles.getListenActivityTitle(context));
        nextQuestionView.setText(activityTitles.getNextButtonTitle(context));
        testFinishedView.setText(activityTitles.getTestFinishedText(context));
        wrongAnswersView.setText(activityTitles.getWrongAnswersText(context));
        //----------------------------------------

        //----------------------------------------
        //-----------------Ads--------------------
        //----------------------------------------
        SharedPreferences sharedPref = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
        // A missing consent value reads as "NULL", which takes the plain-request branch like any
        // value other than NON_PERSONALIZED.
        String consentStatus = sharedPref.getString("CONSENT_STATUS", "NULL");

        if (consentStatus.equals("NON_PERSONALIZED")) {

            Bundle extras = new Bundle();
            // The npa extra set to 1, sent through AdMobAdapter, requests non-personalised ads for
            // both the banner and the interstitial.
            extras.putString("npa", "1");
            AdRequest adRequest = new AdRequest(AppUtils.adRequestBuilder(AdMobAdapter.class, extras));

            adView.loadAd(adRequest);


            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.listen_int));

            AdRequest.Builder adRequestBuilder2 = AppUtils.adRequestBuilder(AdMobAdapter.class, extras);
            AppUtils.loadInterstitial(adRequestBuilder2, interstitialAd);

        } else {

            // Plain requests without extras, used for any other consent status.
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.listen_int));

            AdRequest.Builder builder2 = new AdRequest.Builder();
            AppUtils.loadInterstitial(builder2, interstitialAd);
        }
        //----------------------------------------
        //----------------------------------------
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tests_menu, menu);

        return true;
    }

    /**
     * Only the frame menu item is handled here; every item, including the up button, still goes on
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menuVocFrame) {

            //Instantiate dialog
            final Dialog frameDialog = new Dialog(this);

            frameDialog.setContentView(R.layout.frame_dialog);

            ImageView image = frameDialog.findViewById(R.id.dialogFrameImage);

            ImageView back = frameDialog.findViewById(R.id.dialogFrameBack);
            ImageView next = frameDialog.findViewById(R.id.dialogFrameNext);

            ImageView select = frameDialog.findViewById(R.id.dialogSelectFrame);
            ImageView close = frameDialog.findViewById(R.id.dialogCloseFrame);

            // frameIndex is kept on the activity so the frame listeners, which receive the
            // activity, start from the saved frame.
            frameIndex = preferences.getFrameIndex(context);

            int frameImageResourceId = getResources().getIdentifier(frameImages[frameIndex], "drawable", getPackageName());
            image.setImageResource(frameImageResourceId);

            frameDialog.show();

            // The previous and next listeners receive the preview image, while select and close
            // receive the dialog.
            select.setOnClickListener(new FrameSelectListener(this, frameDialog));
            back.setOnClickListener(new FramePrevListener(this, image));
            next.setOnClickListener(new FrameNextListener(this, image));
            close.setOnClickListener(new FrameCloseListener(this, frameDialog));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops both audio players so no clip keeps playing in the background, and shows the
     * interstitial when the test is being left.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }

        if (player != null) {
            player.stop(false);
        }

        if (resultsShown) {

            if (resultsAdapter.player != null) {

                resultsAdapter.player.stop(false);
            }
        }

        // isFinishing separates closing the test from a temporary pause, so the interstitial
        // appears only when the activity is closing.
        if (isFinishing()) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the realm that every loadQuestions call shares.
        realm.close();
        // Releases the last player built by playSound; each earlier one was released by the next
        // playSound call.
        if (player != null) {
            player.release();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Highlights option1, resets the other three to the plain border, and stores option1's text as
     * the selection, replacing any earlier choice.
     */
    public void selectAnswer(TextView option1, TextView option2, TextView option3, TextView option4) {

        option1.setBackgroundResource(R.drawable.theme_all_button_selected_border);
        option2.setBackgroundResource(R.drawable.theme_all_button_border);
        option3.setBackgroundResource(R.drawable.theme_all_button_border);
        option4.setBackgroundResource(R.drawable.theme_all_button_border);

        selectedAnswer = option1.getText().toString();
    }

    /**
     * questionNumber is 1-based. The selection counts as correct when its text equals the record's
     * localized text, so any record sharing that text would also match.
     */
    public void recordAnswer(int questionNumber) {

        String correctText;

        if (isNativeQuestion) {

            correctText = translator.getLocalizedText(loadQuestions().get(questionOrder.get(questionNumber - 1)), nativeLanguage);

        } else {

            correctText = translator.getLocalizedText(loadQuestions().get(questionOrder.get(questionNumber - 1)), foreignLanguage);
        }

        if (selectedAnswer.equals(correctText)) {

            correctCount = correctCount + 1;
            progressBar.setSecondaryProgress(correctCount);
            // Progress reaches questionNumber in both branches, so after the last question it
            // equals questionCount.
            progressBar.setProgress(questionNumber);

        } else {

            wrongCount = wrongCount + 1;
            progressBar.setSecondaryProgress(correctCount);
            progressBar.setProgress(questionNumber);

            // The three lists each get one entry, so their positions stay aligned for
            // ResultsAdapter.
            wrongNativeTexts.add(translator.getLocalizedText(loadQuestions().get(questionOrder.get(questionNumber - 1)), nativeLanguage));
            wrongForeignTexts.add(translator.getLocalizedText(loadQuestions().get(questionOrder.get(questionNumber - 1)), foreignLanguage));
            wrongSoundNames.add(loadQuestions().get(questionOrder.get(questionNumber - 1)).getVocRomEl());
        }
    }

    /**
     * questionNumber is a 0-based position in questionOrder. Example: with order 2,0,3,1,4 and
     * position 1, the correct record is 0; removing position 1 leaves 2,3,1,4, a shuffle may give
     * 4,1,2,3, and randomIndex 2 yields 4,1,0,3.
     */
    public void setupOptions(int questionNumber) {

        List<Integer> questionNumbers = questionOrder;
        ArrayList<Integer> optionNumbers = new ArrayList<>(questionNumbers);
        // remove(int) removes by position, not by value, which drops exactly the correct record
        // from the distractor pool.
        optionNumbers.remove(questionNumber);

        Random random = new Random();
        // The slot for the correct answer is picked in 0..3. The pool needs four entries, so
        // with fewer than five records random distractors (or, with one record, the answer)
        // repeat.
        int randomIndex = random.nextInt(4);

        Collections.shuffle(optionNumbers);
        while (optionNumbers.size() < 4) optionNumbers.add(optionNumbers.isEmpty() ? questionNumbers.get(questionNumber) : optionNumbers.get(random.nextInt(optionNumbers.size())));

        // Overwrites one shuffled distractor with the correct record, so slots 0..3 hold it
        // once and three distractors (distinct when there are five records or more).
        optionNumbers.set(randomIndex, questionNumbers.get(questionNumber));

        //Answer option 1
        answerOption1.setText(translator.getLocalizedText(loadQuestions().get(optionNumbers.get(DEFAULT_ZERO)), nativeLanguage));

        //Answer option 2
        answerOption2.setText(translator.getLocalizedText(loadQuestions().get(optionNumbers.get(1)), nativeLanguage));

        //Answer option 3
        answerOption3.setText(translator.getLocalizedText(loadQuestions().get(optionNumbers.get(2)), nativeLanguage));

        //Answer option 4
        answerOption4.setText(translator.getLocalizedText(loadQuestions().get(optionNumbers.get(3)), nativeLanguage));
    }

    /**
     * Each call stops and releases the previous player and builds a new one, so only one clip plays
     * at a time.
     */
    public final void playSound(String sound, int currentQuestion) {

        if (player != null) {
            player.stop(false);
            player.release();
        }

        float speed;

        // Repeated taps on the same question alternate the speed. The 1st tap plays at 1.0, the
        // 2nd at 0.6, the 3rd at 1.0 again. A different question always starts at 1.0.
        if (currentQuestion == lastSoundIndex && soundToggle) {

            soundToggle = false;
            speed = 0.6f;

        } else {

            soundToggle = true;
            speed = 1.0f;
        }

        // Stored after the speed is chosen, so the next call compares against this question.
        lastSoundIndex = currentQuestion;

        //Player instance
        player = new SimpleExoPlayer.Builder(context).build();

        //Describes the bundled sound asset to load.
        DataSpec soundSpec = new DataSpec(Uri.parse("asset:///sound/" + sound + ".mp3"), DEFAULT_ZERO);

        // The asset is opened so that getUri returns its URI, and the media source is built before
        // close, because AssetDataSource clears the URI on close.
        AssetDataSource mediaDataSource = new AssetDataSource(context);

        try {
            //Open the asset.
            mediaDataSource.open(soundSpec);

        } catch (AssetDataSource.AssetDataSourceException exception) {
            // A failure to open is only logged, and setup continues with the same data source.
            exception.printStackTrace();
        }

        //Hands out the opened data source.
        ListenTestDataProvider dataSourceFactory = new ListenTestDataProvider(mediaDataSource);

        //Extractors instances to extract media data.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        //This is the MediaSource representing the media to be played.
        ProgressiveMediaSource audioSource = new ProgressiveMediaSource(mediaDataSource.getUri(), dataSourceFactory, extractorsFactory, DrmSessionManager.DUMMY, new DefaultLoadErrorHandlingPolicy(), null, 1048576, null);
        try {
            mediaDataSource.close();
        } catch (AssetDataSource.AssetDataSourceException exception) {
            exception.printStackTrace();
        }

        //Prepare the player with the source.
        player.prepare(audioSource);

        // Applied after prepare; only the speed is given, so the pitch stays at its default.
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(playbackParameters);

        // Playback starts by itself once the player is ready.
        player.setPlayWhenReady(true);
    }

    /**
     * The first call opens the bundled realm in the realm field and later calls reuse it.
     * questionOrder holds indices into this result, so every call must return the records in the
     * same order and the same count.
     */
    public final RealmResults<PhraseRecord> loadQuestions() {

        // Realm.init runs on every call, before the builder reads BaseRealm.applicationContext,
        // which init sets.
        Realm.init(getBaseContext());

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.name("complete.realm");

        // The name, schema version and module describe the bundled database; the configuration is
        // rebuilt on every call but is used only on the first.
        builder.schemaVersion(2L);
        builder.modules(new BundledRealmModule());

        final RealmConfiguration config = builder.build();
        // Opening only while the field is empty makes every call share one instance, the same one
        // onDestroy closes.
        if (this.realm == null) this.realm = Realm.getInstance(config);

        // The query runs inside a write transaction that makes no changes, committed right after
        // findAll.
        this.realm.beginTransaction();

        RealmQuery<PhraseRecord> query;

        // The favourites category filters on the favourite flag; any other category must match
        // vocabularyCategory exactly, with case sensitivity.
        if (category.equals("cat_voc_favorites")) {
            query = AppUtils.createQuery(this.realm, this.realm, PhraseRecord.class);
            query.equalTo("vocIsFavorite", true);

        } else {
            query = AppUtils.createQuery(this.realm, this.realm, PhraseRecord.class);
            query.equalTo("vocabularyCategory", category, Case.SENSITIVE);

        }

        // findAll returns results tied to the shared realm, so they remain usable only until
        // onDestroy closes it.
        RealmResults<PhraseRecord> results = query.findAll();

        this.realm.commitTransaction();

        return results;
    }
}
