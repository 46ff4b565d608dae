/*
 * Runs a four-option vocabulary quiz over the words of one stored category or of the favourites,
 * then shows the results and a medal dialog. onCreate loads the words through loadWords, shuffles
 * their positions into shuffledIndexes and shows the first question. Each tap on the next button
 * scores the chosen option with recordAnswer and shows the next question in a randomly chosen
 * direction, until the last answer switches to the results view. Counts, wrong-word lists,
 * questionNumber and showNative are fields shared by these methods. The Realm instance opened by
 * the first loadWords call is reused until onDestroy closes it, and an interstitial ad is shown
 * when the activity pauses while finishing.
 */
package com.mivovik.learngreekfree;

import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.phrase.list.ResultsAdapter;
import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.ActivityTitles;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;
import app.ui.listeners.ChooseTestAnswerClickListener;
import app.ui.listeners.ChooseTestDismissClickListener;
import app.ui.listeners.ChooseTestDismissTask;
import app.ui.listeners.ChooseTestNextImageListener;
import app.ui.listeners.ChooseTestPreviousImageListener;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

public class VocabularyTestChoose extends AppCompatActivity implements View.OnClickListener {

    /**
     * True once the results view and its adapter exist; onPause checks it before touching
     * adapter.player.
     */
    public boolean resultsShown = false;
    public Context context = this;
    public TextView foreignWordView, answerView1, answerView2, answerView3, answerView4;
    /**
     * Text of the tapped option; the empty string means nothing is chosen yet, which blocks moving
     * on.
     */
    public String selectedAnswer = "";
    public SettingsStore preferences;
    public Realm realm;
    public LanguageStringSelector translator;
    public String category, nativeLanguage, foreignLanguage;
    public ProgressBar progressBar;
    public int questionCount;
    public Toolbar toolbar;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public ScrollView testView;
    public RelativeLayout resultsView;
    public RecyclerView resultsList;
    public CircleProgress circleProgress;
    public ResultsAdapter adapter;
    /**
     * Random order of positions in the loadWords result; question k asks the word at
     * shuffledIndexes.get(k). These positions assume each loadWords call lists the records in the
     * same order.
     */
    public List<Integer> shuffledIndexes;
    /**
     * Direction of the question on screen: true means a foreign prompt with native options, false
     * the reverse. recordAnswer reads it to pick the language of the correct text.
     */
    public boolean showNative = true;
    public int correctCount = 0, wrongCount = 0;
    /**
     * The three wrong-answer lists grow together, one entry per missed word, and are handed to
     * ResultsAdapter as parallel lists.
     */
    public ArrayList<String> wrongNativeWords = new ArrayList<>();
    public ArrayList<String> wrongForeignWords = new ArrayList<>();
    public ArrayList<String> wrongSoundNames = new ArrayList<>();
    /**
     * One more than the index of the question on screen; recordAnswer subtracts one to find the
     * answered word.
     */
    public int questionNumber = 1;
    public TextView nextQuestionView, testFinishedView, wrongAnswersView;
    /**
     * Medal tier of the stored best score, used to decide whether the new score earns a better
     * medal.
     */
    public String medal = "";
    public int frameIndex = 0;
    /**
     * Drawable names picked by the stored frame index, so that index must lie from 0 to 5.
     */
    public String[] frameNames = {"imageframe0", "imageframe1", "imageframe2", "imageframe3", "imageframe4", "imageframe5"};

    @Override
    public void onClick(View v) {

        // Each option case passes the tapped view first and the other three after it, so
        // selectOption highlights only the tapped one.
        switch (v.getId()) {
            case R.id.answerOption1:
                selectOption(answerView1, answerView2, answerView3, answerView4);
                break;
            case R.id.answerOption2:
                selectOption(answerView2, answerView1, answerView3, answerView4);
                break;
            case R.id.answerOption3:
                selectOption(answerView3, answerView2, answerView1, answerView4);
                break;
            case R.id.answerOption4:
                selectOption(answerView4, answerView2, answerView3, answerView1);
                break;
            case R.id.nextQuestion:
                // questionNumber counts the questions already shown, starting at 1, so equality
                // means the last question is on screen and this tap, with an option chosen,
                // finishes the test.
                if (questionNumber == questionCount && !selectedAnswer.equals("")) {
                    recordAnswer(questionNumber);
                    // Hides the quiz and fills the results list with the missed words.
                    testView.setVisibility(View.GONE);
                    resultsView.setVisibility(View.VISIBLE);
                    adapter = new ResultsAdapter(wrongNativeWords, wrongForeignWords, wrongSoundNames, this);
                    resultsList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                    resultsList.setAdapter(adapter);
                    circleProgress.setMax(100);
                    // Percent by integer division, e.g. 7 correct of 9 gives 700 / 9 = 77.
                    circleProgress.setProgress(correctCount * 100 / questionCount);
                    resultsShown = true;

                    // Stored scores are a comma-separated string that must hold at least five
                    // integers; only the first, the best correct count, is read and may be
                    // replaced.
                    String storedScores = preferences.getScores(this, category);
                    StringTokenizer st = new StringTokenizer(storedScores, ",");
                    StringBuilder newScores = new StringBuilder();
                    int[] scores = new int[5];
                    for (int i = 0;i < 5; i++) {
                        scores[i] = Integer.parseInt(st.nextToken());
                    }
                    // Same integer percent on the stored best, e.g. 6 of 8 gives 600 / 8 = 75 and
                    // so SILVER.
                    if (scores[0] * 100 / questionCount >= 100) {
                        medal = "GOLD";
                    } else if (scores[0] * 100 / questionCount >= 75) {
                        medal = "SILVER";
                    } else if (scores[0] * 100 / questionCount >= 50) {
                        medal = "BRONZE";
                    } else {
                        medal = "ZERO";
                    }

                    // A new best rewrites the first entry and copies the other four, each followed
                    // by a comma, e.g. "5,0,0,0,0," with 7 correct becomes "7,0,0,0,0,".
                    if (scores[0] < correctCount) {
                        for (int i = 0; i < 5; i++) {
                            if (i == 0) {
                                newScores.append(correctCount).append(",");
                            } else {
                                newScores.append(scores[i]).append(",");
                            }
                        }
                        preferences.saveScores(this, category, newScores.toString());
                    }
                    final Dialog recordDialog = new Dialog(this);
                    recordDialog.setContentView(R.layout.record_dialog);
                    recordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    final ImageView imageRecord = (ImageView) recordDialog.findViewById(R.id.imageRecord);
                    // Show a medal only when the new score earns a better one than the stored record
                    switch (medal) {
                        // A stored GOLD has no case here, so no dialog appears however well this
                        // run went.
                        case "SILVER":
                            if (correctCount * 100 / questionCount >= 100) {
                                imageRecord.setImageResource(R.drawable.med_gold);
                                recordDialog.show();
                            }
                            break;
                        case "BRONZE":
                            if (correctCount * 100 / questionCount >= 100) {
                                imageRecord.setImageResource(R.drawable.med_gold);
                                recordDialog.show();
                            } else if (correctCount * 100 / questionCount >= 75) {
                                imageRecord.setImageResource(R.drawable.med_silver);
                                recordDialog.show();
                            }
                            break;
                        case "ZERO":

                            if (correctCount * 100 / questionCount >= 100) {
                                imageRecord.setImageResource(R.drawable.med_gold);
                                recordDialog.show();
                            } else if (correctCount * 100 / questionCount >= 75) {
                                imageRecord.setImageResource(R.drawable.med_silver);
                                recordDialog.show();
                            } else if (correctCount * 100 / questionCount >= 50) {
                                imageRecord.setImageResource(R.drawable.med_bronz);
                                recordDialog.show();
                            }
                            break;
                    }
                    Handler myHandler = new Handler();
                    // The dismiss task gets the dialog and runs on this thread's handler 3000 ms
                    // later, whether or not the dialog was shown.
                    myHandler.postDelayed(new ChooseTestDismissTask(this, recordDialog), 3000);

                } else if (!selectedAnswer.equals("")) {
                    // Randomly pick the direction of the next question
                    Random generator = new Random();
                    switch (generator.nextInt(2)) {
                        // Both branches clear the highlights and call recordAnswer before changing
                        // showNative, because the answer must be checked in the direction it was
                        // asked in.
                        case 0:
                            answerView1.setBackgroundResource(R.drawable.theme_all_button_border);
                            answerView2.setBackgroundResource(R.drawable.theme_all_button_border);
                            answerView3.setBackgroundResource(R.drawable.theme_all_button_border);
                            answerView4.setBackgroundResource(R.drawable.theme_all_button_border);
                            recordAnswer(questionNumber);
                            // showQuestion gets the value before the increment, which is the index
                            // of the next word, e.g. after answering question 1 (index 0) it shows
                            // index 1.
                            showQuestion(questionNumber);
                            selectedAnswer = "";
                            questionNumber++;
                            showNative = true;
                            break;
                        case 1:
                            answerView1.setBackgroundResource(R.drawable.theme_all_button_border);
                            answerView2.setBackgroundResource(R.drawable.theme_all_button_border);
                            answerView3.setBackgroundResource(R.drawable.theme_all_button_border);
                            answerView4.setBackgroundResource(R.drawable.theme_all_button_border);
                            recordAnswer(questionNumber);
                            List<Integer> newAnswers = buildOptions(questionNumber, shuffledIndexes);
                            // Reverse direction: the native text becomes the prompt and the
                            // options are foreign, matching showNative being set to false below.
                            foreignWordView.setText(translator.getLocalizedText(loadWords().get(shuffledIndexes.get(questionNumber)), nativeLanguage));
                            answerView1.setText(translator.getLocalizedText(loadWords().get(newAnswers.get(0)), foreignLanguage));
                            answerView2.setText(translator.getLocalizedText(loadWords().get(newAnswers.get(1)), foreignLanguage));
                            answerView3.setText(translator.getLocalizedText(loadWords().get(newAnswers.get(2)), foreignLanguage));
                            answerView4.setText(translator.getLocalizedText(loadWords().get(newAnswers.get(3)), foreignLanguage));
                            selectedAnswer = "";
                            questionNumber++;
                            showNative = false;
                            break;
                    }
                } else {
                    // The toast text comes from a string array indexed by the stored interface
                    // language, with entry 0 when none is stored.
                    int languageIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
                    Toast.makeText(this, context.getResources().getStringArray(R.array.noAnswerSelectedText)[languageIndex], Toast.LENGTH_LONG).show();
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary_test_choose);

        foreignWordView = (TextView) findViewById(R.id.foreignWord);
        answerView1 = (TextView) findViewById(R.id.answerOption1);
        answerView2 = (TextView) findViewById(R.id.answerOption2);
        answerView3 = (TextView) findViewById(R.id.answerOption3);
        answerView4 = (TextView) findViewById(R.id.answerOption4);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        adView = (AdView) findViewById(R.id.adView);
        testView = (ScrollView) findViewById(R.id.testView);
        resultsView = (RelativeLayout) findViewById(R.id.resultsView);
        resultsList = (RecyclerView) findViewById(R.id.rv);
        circleProgress = (CircleProgress) findViewById(R.id.circle_progress);
        nextQuestionView = (TextView) findViewById(R.id.nextQuestion);
        testFinishedView = (TextView) findViewById(R.id.testFinished);
        wrongAnswersView = (TextView) findViewById(R.id.wrongAnswersText);

        // ACTION BAR INITIALIZATION - START
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // ACTION BAR INITIALIZATION - END

        translator = new LanguageStringSelector();
        preferences = new SettingsStore();
        category = preferences.getString(getBaseContext(), "VCB_CATEGORY");
        nativeLanguage = preferences.getString(context, "NATIVE_LANGUAGE");
        foreignLanguage = preferences.getString(context, "FOREIGN_LANGUAGE");
        // Counts every word in the category; the test asks each of them once.
        questionCount = loadWords().size();
        // With no words (no favourites saved) there is nothing to ask, so the test closes.
        if (questionCount == 0) {
            finish();
            return;
        }
        // Positions 0 to questionCount - 1 in random order, e.g. [2, 0, 1] for three words.
        List<Integer> numbersList = new ArrayList<>(questionCount);
        for (int i = 0; i < questionCount; i++) {
            numbersList.add(i);
        }
        Collections.shuffle(numbersList);
        shuffledIndexes = numbersList;

        // The first question uses the foreign-prompt direction, matching the initial showNative of
        // true, while questionNumber starts at 1.
        showQuestion(0);
        // Primary progress counts answered questions and secondary progress the correct ones, both
        // out of questionCount.
        progressBar.setMax(questionCount);
        progressBar.setSecondaryProgress(correctCount);
        progressBar.setProgress(0);

        // Resolves the stored frame name to a drawable id at run time.
        int backgroundImage = getResources().getIdentifier(frameNames[preferences.getFrameIndex(context)],"drawable", getPackageName());
        foreignWordView.setBackgroundResource(backgroundImage);

        ActivityTitles titles = new ActivityTitles();
        getSupportActionBar().setTitle(titles.getChooseActivityTitle(context));
        nextQuestionView.setText(titles.getNextButtonTitle(context));
        testFinishedView.setText(titles.getTestFinishedText(context));
        wrongAnswersView.setText(titles.getWrongAnswersText(context));

        // Only the exact value NON_PERSONALIZED adds the npa extra; a missing value reads as
        // "NULL" and takes the default request.
        String consentStatus = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("CONSENT_STATUS", "NULL");
        if (consentStatus.equals("NON_PERSONALIZED")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            adView.loadAd(adRequest);
            // Interstitial ad invocation - START
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.choose_int));
            AdRequest ad = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            interstitialAd.loadAd(ad);

        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Interstitial ad invocation - START
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.choose_int));
            AdRequest ad = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(ad);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tests_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menuVocFrame:
                final Dialog frameDialog = new Dialog(this);
                frameDialog.setContentView(R.layout.frame_dialog);
                final ImageView previewFrame = (ImageView) frameDialog.findViewById(R.id.dialogFrameImage);
                final ImageView previousFrame = (ImageView) frameDialog.findViewById(R.id.dialogFrameBack);
                final ImageView nextFrame = (ImageView) frameDialog.findViewById(R.id.dialogFrameNext);
                final ImageView selectFrame = (ImageView) frameDialog.findViewById(R.id.dialogSelectFrame);
                final ImageView closeFrame = (ImageView) frameDialog.findViewById(R.id.dialogCloseFrame);
                // frameIndex is loaded from the stored value before the listeners are attached,
                // since they receive this activity along with the preview image.
                frameIndex = preferences.getFrameIndex(context);
                previewFrame.setImageResource(getResources().getIdentifier(frameNames[frameIndex],"drawable", getPackageName()));
                frameDialog.show();
                selectFrame.setOnClickListener(new ChooseTestAnswerClickListener(this, frameDialog));
                previousFrame.setOnClickListener(new ChooseTestPreviousImageListener(this, previewFrame));
                nextFrame.setOnClickListener(new ChooseTestNextImageListener(this, previewFrame));
                closeFrame.setOnClickListener(new ChooseTestDismissClickListener(this, frameDialog));
                break;
        }
        // Returns the superclass result for every item, the frame item included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened by the first loadWords call; onCreate calls loadWords before
        // any early finish, so it is set by then.
        realm.close();
        // Destroy any AdView before activity destruction - START
        if (adView != null) {
            adView.destroy();
        }
        // Destroy any AdView before activity destruction - END
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause ads activities - START
        if (adView != null) {
            adView.pause();
        }
        // adapter only exists after the results were shown, hence the resultsShown check first.
        if (resultsShown && adapter.player != null) {
            adapter.player.stop(false);
        }
        // The interstitial is shown only when the activity is finishing and the ad has finished
        // loading.
        if (isFinishing() && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Pause ads activities - END
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume after pausing ads activities - START
        if (adView != null) {
            adView.resume();
        }
        // Resume after pausing ads activities - END
    }

    /**
     * Highlights the first view, resets the other three to the plain border and stores the first
     * view's text as the choice.
     */
    public void selectOption(TextView selectedView,TextView unselected1, TextView unselected2, TextView unselected3) {
        selectedView.setBackgroundResource(R.drawable.theme_all_button_selected_border);
        unselected1.setBackgroundResource(R.drawable.theme_all_button_border);
        unselected2.setBackgroundResource(R.drawable.theme_all_button_border);
        unselected3.setBackgroundResource(R.drawable.theme_all_button_border);
        // Answers are later compared by this text, so two options with identical text count alike.
        selectedAnswer = selectedView.getText().toString();
    }

    public void showQuestion(int number) {
        // Prompt in foreignLanguage and options in nativeLanguage; number is an index into
        // shuffledIndexes, and the options come from buildOptions for the same index.
        List<Integer> newAnswers = buildOptions(number, shuffledIndexes);
        foreignWordView.setText(translator.getLocalizedText(loadWords().get(shuffledIndexes.get(number)), foreignLanguage));
        answerView1.setText(translator.getLocalizedText(loadWords().get(newAnswers.get(0)), nativeLanguage));
        answerView2.setText(translator.getLocalizedText(loadWords().get(newAnswers.get(1)), nativeLanguage));
        answerView3.setText(translator.getLocalizedText(loadWords().get(newAnswers.get(2)), nativeLanguage));
        answerView4.setText(translator.getLocalizedText(loadWords().get(newAnswers.get(3)), nativeLanguage));
    }

    /**
     * Scores the answer to the one-based question number against selectedAnswer, updating the
     * counts and progress bar and, on a miss, the three wrong-word lists.
     */
    public void recordAnswer(int number) {
        String correctString;
        // number is one-based, so number - 1 is the answered word's position, e.g. question 1
        // checks shuffledIndexes.get(0).
        if (showNative) {
            correctString = translator.getLocalizedText(loadWords().get(shuffledIndexes.get(number - 1)), nativeLanguage);
        } else {
            correctString = translator.getLocalizedText(loadWords().get(shuffledIndexes.get(number - 1)), foreignLanguage);
        }
        if (selectedAnswer.equals(correctString)) {
            correctCount++;
            progressBar.setSecondaryProgress(correctCount);
            // Both branches move the primary bar to the answered count and the secondary bar to
            // the correct count.
            progressBar.setProgress(number);
        } else {
            wrongCount++;
            progressBar.setSecondaryProgress(correctCount);
            progressBar.setProgress(number);
            wrongNativeWords.add(translator.getLocalizedText(loadWords().get(shuffledIndexes.get(number - 1)), nativeLanguage));
            wrongForeignWords.add(translator.getLocalizedText(loadWords().get(shuffledIndexes.get(number - 1)), foreignLanguage));
            // The word's getVocRomEl value goes into wrongSoundNames, in the same order as the
            // other two lists.
            wrongSoundNames.add(loadWords().get(shuffledIndexes.get(number - 1)).getVocRomEl());
        }
    }

    /**
     * Returns the words of the current category, or the favourites, from complete.realm; every
     * question, option and answer check calls it again.
     */
    public final RealmResults<PhraseRecord> loadWords() {
        // Every call re-initialises Realm and rebuilds the configuration, but only the first one
        // opens an instance.
        Realm.init(getBaseContext());
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.name("complete.realm");
        config.schemaVersion(2L);
        config.modules(new BundledRealmModule());
        // The first call opens the instance in realm and later calls reuse it; onDestroy closes
        // it.
        if (realm == null) realm = Realm.getInstance(config.build());
        // The query runs inside a write transaction that changes nothing and is committed at once.
        realm.beginTransaction();
        RealmResults<PhraseRecord> results;
        // The favourites category selects by the vocIsFavorite flag; any other value must match
        // vocabularyCategory exactly, case included.
        if (category.equals("cat_voc_favorites")) {
            results = realm.where(PhraseRecord.class).equalTo("vocIsFavorite", Boolean.TRUE).findAll();
        } else {
            results = realm.where(PhraseRecord.class).equalTo("vocabularyCategory", category, Case.SENSITIVE).findAll();
        }
        realm.commitTransaction();
        return results;
    }

    // Copies the index list without the answer, shuffles it and puts the answer at one of the first four places
    public List<Integer> buildOptions(int answerIndex, List<Integer> baseList) {
        List<Integer> constructedList = new ArrayList<>(baseList);
        // answerIndex is an int, so remove drops the element at that position, the answer's word,
        // not an element equal to it.
        constructedList.remove(answerIndex);
        Random generator = new Random();
        int correctPosition = generator.nextInt(4);
        Collections.shuffle(constructedList);
        // With fewer than five words, random distractors (or, with one word, the answer) repeat
        // so that there are four places.
        while (constructedList.size() < 4) constructedList.add(constructedList.isEmpty() ? baseList.get(answerIndex) : constructedList.get(generator.nextInt(constructedList.size())));
        // set overwrites one distractor; e.g. shuffledIndexes [3,0,5,1,4,2] and answerIndex 2 give
        // the copy [3,0,1,4,2], shuffled to [4,1,2,3,0], and correctPosition 1 yields [4,5,2,3,0],
        // so the options are words 4, 5, 2 and 3.
        constructedList.set(correctPosition, baseList.get(answerIndex));
        // Callers read only the first four entries; the list may be longer.
        return constructedList;
    }
}
