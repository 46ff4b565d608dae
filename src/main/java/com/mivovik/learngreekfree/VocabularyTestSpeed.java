/*
 * Runs a timed multiple-choice vocabulary quiz over the words of one category, read from a bundled
 * Realm database. The user first picks one of three levels, which sets a starting time, a bonus
 * added for each right answer and a penalty taken for each wrong one. Questions follow a shuffled
 * order of result positions. Each tap on an option both selects and submits it: nextQuestion
 * scores it and lays out the next word in a random direction, and the last tap or the timer
 * running out opens the results. Results show a score, the missed words and, for a perfect run
 * above the stored level, a medal dialog, and save that level per category.
 */
package com.mivovik.learngreekfree;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.phrase.list.ResultsAdapter;
import app.ui.listeners.SpeedTestDismissTask;
import app.ui.listeners.SpeedTestAnswerClickListener;
import app.phrase.model.PhraseRecord;
import app.ui.listeners.SpeedTestPreviousImageListener;
import app.ui.listeners.SpeedTestNextImageListener;
import app.ui.listeners.SpeedTestDismissClickListener;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;

import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

import io.realm.BaseRealm;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class VocabularyTestSpeed extends AppCompatActivity implements View.OnClickListener {

    /**
     * Zero-based position in questionOrder of the first question, which onCreate lays out before
     * any level is chosen.
     */
    public static final int INITIAL_INDEX = 0;
    public TextView foreignWordText,
            answerOneText,
            answerTwoText,
            answerThreeText,
            answerFourText,
            timeLeftView,
            testFinishedText,
            wrongAnswersView,
            chooseLevelText,
            beginnerLevelText,
            intermediateLevelText,
            advancedLevelText,
            speedInfoText,
            timeLeftLabel;
    public ProgressBar progressBar;
    public AdView adView;
    public Toolbar toolbar;
    /**
     * Set by showResults; onPause relies on it because resultsAdapter is null until then.
     */
    public boolean resultsShown = false;
    public ScrollView testView;
    public RelativeLayout resultsLayout, levelLayout;
    /**
     * Shuffled positions into the loaded word results: questionOrder.get(k) is the word for
     * zero-based question k, and buildAnswerChoices also draws distractors from it.
     */
    public List<Integer> questionOrder;
    public Context context = this;
    public Realm realm;
    public LanguageStringSelector translator;
    /**
     * selectedAnswer holds the text of the last tapped option. Answers are compared by text, so a
     * wrong word whose translation reads the same as the right one also counts as correct.
     */
    public String category, nativeLanguage, foreignLanguage, selectedAnswer = "", levelName = "";
    public SettingsStore preferences;
    /**
     * questionNumber is the one-based number of the question on screen, so it is also the
     * zero-based position of the next question. levelIndex is 1, 2 or 3 from the chosen level, and
     * 0 before one is chosen.
     */
    public int totalQuestions, correctCount = 0, wrongCount = 0, questionNumber = 1, levelIndex, frameIndex = 0;
    /**
     * questionIsNative is true while the options are in the native language, which tells
     * checkAnswer which translation to compare. timerActive tells the lifecycle methods that
     * countDownTimer exists.
     */
    public boolean questionIsNative = true, timerActive = false;
    public RecyclerView resultsList;
    /**
     * Parallel lists with one entry per wrong answer, all at the same index, handed to
     * ResultsAdapter.
     */
    public ArrayList<String> wrongNativeWords = new ArrayList<>(),
                    wrongForeignWords = new ArrayList<>(),
                    wrongWordKeys = new ArrayList<>();
    public InterstitialAd interstitialAd;
    public ResultsAdapter resultsAdapter;
    public CircleProgress circleProgress;
    public CountDownTimer countDownTimer;
    /**
     * currentTimeLimit holds the remaining time in milliseconds: each timer tick overwrites it,
     * and checkAnswer adds timeBonusMs or subtracts timePenaltyMs before restarting the timer with
     * it.
     */
    public long timePenaltyMs,
            timeBonusMs,
            currentTimeLimit;
    /**
     * Drawable names for the frame around the question word, indexed by the frame index kept in
     * SettingsStore.
     */
    public String[] frameDrawableNames  = { "imageframe0", "imageframe1", "imageframe2", "imageframe3", "imageframe4", "imageframe5" };

    /**
     * Loads the appropriate vocabulary word list from the Realm database
     * based on the currently selected category.
     *
     * @return all matching PhraseRecord entries
     */
    public final RealmResults<PhraseRecord> loadVocabularyResults() {

        // Realm.init runs before the builder because the builder is given
        // BaseRealm.applicationContext, which init sets.
        Realm.init(this.getBaseContext());
        RealmConfiguration.Builder builderResult = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builderResult.name("complete.realm");
        builderResult.schemaVersion(2L);
        builderResult.modules(new BundledRealmModule());

        // The configuration is rebuilt on every call, though only the first call uses it to open
        // the instance.
        RealmConfiguration config = builderResult.build();

        // The first call opens the instance and later calls reuse it; onDestroy closes it.
        if (realm == null) realm = Realm.getInstance(config);

        // The query runs inside a transaction on the shared realm; nothing is written before the
        // commit.
        realm.beginTransaction();

        RealmQuery<PhraseRecord> query;

        // The favourites pseudo-category selects words by their favourite flag; any other category
        // must match vocabularyCategory exactly, letter case included.
        if (category.equals("cat_voc_favorites")) {
            query = realm.where(PhraseRecord.class).equalTo("vocIsFavorite", true);
        } else {
            query = realm.where(PhraseRecord.class).equalTo("vocabularyCategory", category, Case.SENSITIVE);
        }

        // Callers index this result by the positions stored in questionOrder, and each call runs
        // the query again, so the words of the category must stay the same for the whole test.
        RealmResults<PhraseRecord> wordResults = query.findAll();

        realm.commitTransaction();

        return wordResults;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Each level sets the starting time, the bonus and the penalty, then starts the
            // countdown and swaps the level chooser for the test: beginner 30 s, 5 s and 3 s;
            // intermediate 20 s, 4 s and 3 s; advanced 10 s, 3 s and 3 s.
            case R.id.beginnerTest:
                levelIndex = 1;
                // Must be set here, because onPause and onDestroy cancel countDownTimer only when
                // this is true, and no timer exists before a level is chosen.
                timerActive = true;
                currentTimeLimit = 30000;
                timeBonusMs = 5000;
                timePenaltyMs = 3000;
                startTimer(30000);
                levelLayout.setVisibility(View.GONE);
                testView.setVisibility(View.VISIBLE);

                break;

            case R.id.intermediateTest:
                levelIndex = 2;
                timerActive = true;
                currentTimeLimit = 20000;
                timeBonusMs = 4000;
                timePenaltyMs = 3000;
                startTimer(20000);
                levelLayout.setVisibility(View.GONE);
                testView.setVisibility(View.VISIBLE);

                break;

            case R.id.advancedTest:
                levelIndex = 3;
                timerActive = true;
                currentTimeLimit = 10000;
                timeBonusMs = 3000;
                timePenaltyMs = 3000;
                startTimer(10000);
                levelLayout.setVisibility(View.GONE);
                testView.setVisibility(View.VISIBLE);

                break;

            // A tap selects and submits at once: selectAnswer stores the option's text, then the
            // answer is either scored as the last one or passed to nextQuestion.
            case R.id.answerOption1:

                selectAnswer(answerOneText, answerTwoText, answerThreeText, answerFourText);

                // On the last question there is no next word to show, so the answer is scored
                // here. cancel must come after checkAnswer, because checkAnswer replaces
                // countDownTimer with a new one, and cancelling earlier would leave that new timer
                // running to call showResults again.
                if (questionNumber == totalQuestions) {
                    checkAnswer(questionNumber);
                    countDownTimer.cancel();
                    showResults();

                } else if (!selectedAnswer.equals("")) {
                    nextQuestion();
                } else {
                    // Reached only when the tapped option's text is empty. The message comes from
                    // a string array indexed by the language index stored in DORBENO_APP,
                    // defaulting to 0.
                    Toast toast = Toast.makeText(this, this.context.getResources().getStringArray(R.array.noAnswerSelectedText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)], Toast.LENGTH_LONG);
                    toast.show();
                }

                break;

            // Same flow as the first option, with the second option highlighted.
            case R.id.answerOption2:

                selectAnswer(answerTwoText, answerOneText, answerThreeText, answerFourText);

                if (questionNumber == totalQuestions) {
                    checkAnswer(questionNumber);
                    countDownTimer.cancel();
                    showResults();
                } else if (!selectedAnswer.equals("")) {
                    nextQuestion();
                } else {
                    Toast toast = Toast.makeText(this, this.context.getResources().getStringArray(R.array.noAnswerSelectedText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)], Toast.LENGTH_LONG);
                    toast.show();
                }

                break;

            // Same flow, with the third option highlighted.
            case R.id.answerOption3:

                selectAnswer(answerThreeText, answerTwoText, answerOneText, answerFourText);

                if (questionNumber == totalQuestions) {
                    checkAnswer(questionNumber);
                    countDownTimer.cancel();
                    showResults();
                } else if (!selectedAnswer.equals("")) {
                    nextQuestion();
                } else {
                    Toast toast = Toast.makeText(this, this.context.getResources().getStringArray(R.array.noAnswerSelectedText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)], Toast.LENGTH_LONG);
                    toast.show();
                }

                break;

            // Same flow, with the fourth option highlighted.
            case R.id.answerOption4:

                selectAnswer(answerFourText, answerTwoText, answerThreeText, answerOneText);

                if (questionNumber == totalQuestions) {
                    checkAnswer(questionNumber);
                    countDownTimer.cancel();
                    showResults();
                } else if (!selectedAnswer.equals("")) {
                    nextQuestion();
                } else {
                    Toast toast = Toast.makeText(this, this.context.getResources().getStringArray(R.array.noAnswerSelectedText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)], Toast.LENGTH_LONG);
                    toast.show();
                }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vocabulary_test_speed);

        foreignWordText = (TextView) findViewById(R.id.foreignWord);
        answerOneText = (TextView) findViewById(R.id.answerOption1);
        answerTwoText = (TextView) findViewById(R.id.answerOption2);
        answerThreeText = (TextView) findViewById(R.id.answerOption3);
        answerFourText = (TextView) findViewById(R.id.answerOption4);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        adView = (AdView) findViewById(R.id.adView);
        testView = (ScrollView) findViewById(R.id.testView);
        resultsLayout = (RelativeLayout) findViewById(R.id.resultsView);
        resultsList = (RecyclerView) findViewById(R.id.rv);
        circleProgress = (CircleProgress) findViewById(R.id.circle_progress);
        levelLayout = (RelativeLayout) findViewById(R.id.speedTestLevelLayout);
        timeLeftView = (TextView) findViewById(R.id.timeLeft);
        testFinishedText = (TextView) findViewById(R.id.testFinished);
        wrongAnswersView = (TextView) findViewById(R.id.wrongAnswersText);
        chooseLevelText = (TextView) findViewById(R.id.chooseLevel);
        beginnerLevelText = (TextView) findViewById(R.id.beginnerTest);
        intermediateLevelText = (TextView) findViewById(R.id.intermediateTest);
        advancedLevelText = (TextView) findViewById(R.id.advancedTest);
        speedInfoText = (TextView) findViewById(R.id.speedInformationText);
        timeLeftLabel = (TextView) findViewById(R.id.timeLeftText);


        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);

        translator = new LanguageStringSelector();

        preferences = new SettingsStore();

        // The category decides which words loadVocabularyResults reads, and the two language codes
        // decide which translation is used for the question and which for the options.
        category = preferences.getString(getBaseContext(), "VCB_CATEGORY");
        nativeLanguage = preferences.getString(context, "NATIVE_LANGUAGE");
        foreignLanguage = preferences.getString(context, "FOREIGN_LANGUAGE");

        // This first call also opens the realm, so onDestroy has an instance to close even when
        // the activity finishes at once.
        totalQuestions = loadVocabularyResults().size();
        // With no words (no favourites saved) there is nothing to ask, so the test closes.
        if (totalQuestions == 0) {
            finish();
            return;
        }

        // Positions 0 to totalQuestions - 1 are shuffled, so each word is asked exactly once; with
        // 4 words the order might be [2, 0, 3, 1].
        List<Integer> orderList = new ArrayList<>(totalQuestions);

        for (int i = 0; i < totalQuestions; i++) {
            orderList.add(i);
        }

        Collections.shuffle(orderList);

        questionOrder = orderList;

        // The first question is laid out while the level chooser is still up: foreign word and
        // native options, which matches the initial questionIsNative of true.
        showQuestion(INITIAL_INDEX);

        // Primary progress counts answered questions and secondary progress counts right ones,
        // both out of totalQuestions.
        progressBar.setMax(totalQuestions);
        progressBar.setSecondaryProgress(correctCount);
        progressBar.setProgress(0);

        // getIdentifier finds the drawable by name, so the stored frame index has to fall within
        // the six names.
        final int customDrawableBackground = getResources().getIdentifier(frameDrawableNames[preferences.getFrameIndex(context)], "drawable", this.getPackageName());
        foreignWordText.setBackgroundResource(customDrawableBackground);

        // Each label takes its text from a per-language string array, picked by the language index
        // stored in DORBENO_APP and defaulting to the first entry.
        getSupportActionBar().setTitle(this.context.getResources().getStringArray(R.array.speedActivityTitle)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        testFinishedText.setText(this.context.getResources().getStringArray(R.array.testFinishedText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        wrongAnswersView.setText(this.context.getResources().getStringArray(R.array.wrongAnswersText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        chooseLevelText.setText(this.context.getResources().getStringArray(R.array.chooseLevelText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        beginnerLevelText.setText(this.context.getResources().getStringArray(R.array.beginnerLevelText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        intermediateLevelText.setText(this.context.getResources().getStringArray(R.array.intermediateLevelText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        advancedLevelText.setText(this.context.getResources().getStringArray(R.array.advancedLevelText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        speedInfoText.setText(this.context.getResources().getStringArray(R.array.speedInformationText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        timeLeftLabel.setText(this.context.getResources().getStringArray(R.array.timeLeftText)[this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);

        SharedPreferences pref = this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
        // A missing consent value reads as NULL and so takes the personalized branch.
        String consentStatus = pref.getString("CONSENT_STATUS", "NULL");

        if (consentStatus.equals("NON_PERSONALIZED")) {

            // Request non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            // The same npa extras go to both the banner request and the interstitial request.
            this.adView.loadAd(new AdRequest(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)));
            // The interstitial is only loaded here; onPause shows it once the activity is
            // finishing and the ad is ready.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.speed_int));

            this.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)));
        } else {
            this.adView.loadAd(new AdRequest(new AdRequest.Builder()));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.speed_int));

            this.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Opens a dialog for choosing the frame around the question word; each dialog button gets
        // a listener built with this activity.
        if (id == R.id.menuVocFrame) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.frame_dialog);

            final ImageView dialogFrameImage = (ImageView) dialog.findViewById(R.id.dialogFrameImage);
            final ImageView dialogButtonBack = (ImageView) dialog.findViewById(R.id.dialogFrameBack);
            final ImageView dialogButtonNext = (ImageView) dialog.findViewById(R.id.dialogFrameNext);
            ImageView dialogButtonSelect = (ImageView) dialog.findViewById(R.id.dialogSelectFrame);
            ImageView dialogButtonClose = (ImageView) dialog.findViewById(R.id.dialogCloseFrame);

            // Reloaded from the stored setting before the dialog opens, so the first image shown
            // is the saved frame.
            frameIndex = preferences.getFrameIndex(context);

            final int drawableID = getResources().getIdentifier(frameDrawableNames[frameIndex], "drawable", this.getPackageName());
            dialogFrameImage.setImageResource(drawableID);
            dialog.show();
            dialogButtonSelect.setOnClickListener(new SpeedTestAnswerClickListener(this, dialog));
            dialogButtonBack .setOnClickListener(new SpeedTestPreviousImageListener(this, dialogFrameImage));
            dialogButtonNext.setOnClickListener(new SpeedTestNextImageListener(this, dialogFrameImage));
            dialogButtonClose.setOnClickListener(new SpeedTestDismissClickListener(this, dialog));
        }

        // Other items, including the up arrow enabled in onCreate, get the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        super.onPause();

        if (adView != null) {
            adView.pause();
        }

        // resultsAdapter exists only after showResults, which is why resultsShown guards this
        // before stopping the adapter's player.
        if (resultsShown) {
            if(resultsAdapter.player != null){
                resultsAdapter.player.stop(false);
            }
        }

        // Only when leaving for good: the countdown is cancelled so onFinish cannot open results
        // on a closing screen, and the interstitial is shown if it has loaded.
        if (isFinishing()) {
            if (timerActive == true)
                countDownTimer.cancel();
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
    }

    /**
     * Checks if the selected answer for the current question is correct.
     *
     * @param index the current question number
     */
    public void checkAnswer(int index) {

        String correctAnswer;

        // index is the one-based question number, so index - 1 is the position in questionOrder.
        // questionIsNative still describes the question being answered, because nextQuestion calls
        // this before changing it.
        if(questionIsNative) {
            correctAnswer = translator.getLocalizedText(loadVocabularyResults().get(questionOrder.get(index - 1)), nativeLanguage);
        }else{
            correctAnswer = translator.getLocalizedText(loadVocabularyResults().get(questionOrder.get(index - 1)), foreignLanguage);
        }

            // Correct answer selected
            if (selectedAnswer.equals(correctAnswer)) {

                // The stored option text has matched the right word's translation in the language
                // the options were shown in.
                correctCount++;

                // Increase time
                countDownTimer.cancel();
                // The bonus is added to the time still left, which onTick keeps in
                // currentTimeLimit: on beginner, a right answer with 18000 ms left restarts the
                // clock at 23000 ms.
                currentTimeLimit += timeBonusMs;
                startTimer(currentTimeLimit);

                // Update progress
                progressBar.setSecondaryProgress(correctCount);
                progressBar.setProgress(index);
            // Wrong answer selected
            } else {

                wrongCount++;

                // Update progress
                progressBar.setSecondaryProgress(correctCount);
                progressBar.setProgress(index);

                // Reduce time
                countDownTimer.cancel();
                // The penalty comes off the time still left: on beginner, 18000 ms left becomes
                // 15000 ms.
                currentTimeLimit -= timePenaltyMs;
                startTimer(currentTimeLimit);

                // The missed word is kept in both languages, with its key, for the results list.
                wrongNativeWords.add(translator.getLocalizedText(loadVocabularyResults().get(questionOrder.get(index - 1)), nativeLanguage));
                wrongForeignWords.add(translator.getLocalizedText(loadVocabularyResults().get(questionOrder.get(index - 1)), foreignLanguage));
                wrongWordKeys.add(loadVocabularyResults().get(questionOrder.get(index - 1)).getWordKey());
            }
    }

    /**
     * Displays the test results screen and saves the played level
     * if all questions were answered correctly.
     */
    public final void showResults() {

        // Reached from the last answer or from the timer's onFinish. On a timeout the question on
        // screen is never checked, so it counts neither right nor wrong.
        testView.setVisibility(View.GONE);
        resultsLayout.setVisibility(View.VISIBLE);

        resultsAdapter = new ResultsAdapter(wrongNativeWords, wrongForeignWords, wrongWordKeys, this);
        resultsList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        resultsList.setAdapter(resultsAdapter);

        circleProgress.setMax(100);
        // An integer percentage over all words, answered or not: 7 right out of 9 gives 700 / 9 =
        // 77.
        circleProgress.setProgress((correctCount * 100) / totalQuestions);
        resultsShown = true;

        levelName = "ZERO";

        // storedLevel holds the level previously stored for the category. It is read
        // before the new level is saved, so the medal check below compares the old level with
        // this.levelIndex.
        int storedLevel = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt(category + "Speed", 0);

        // Maps the stored level to a medal name; 0, or any value outside 1 to 3, leaves ZERO.
        switch (storedLevel) {

            case 1:
                levelName = "BRONZE";
                break;

            case 2:
                levelName = "SILVER";
                break;

            case 3:
                levelName = "GOLD";
                break;

        }

        // A level is saved only for a perfect score on a higher level than the stored one, so an
        // easier perfect run never lowers the medal.
        if (correctCount == totalQuestions && this.levelIndex > storedLevel) {
            SharedPreferences.Editor editor = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).edit();
            editor.putInt(category + "Speed", this.levelIndex);
            editor.apply();
        }

        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.record_dialog);

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageRecord);

        // A medal shows only for a perfect run on a level above the stored one: ZERO can earn any
        // medal, BRONZE silver or gold, and SILVER only gold. A stored GOLD matches no case, so no
        // dialog appears.
        switch (levelName) {

            case "BRONZE":
                if (correctCount == totalQuestions && this.levelIndex == 3) {
                    imageView.setImageResource(R.drawable.med_gold);
                    dialog.show();
                } else if (correctCount == totalQuestions && this.levelIndex == 2) {
                    imageView.setImageResource(R.drawable.med_silver);
                    dialog.show();
                }
                break;
            case "ZERO":
                if (correctCount == totalQuestions && this.levelIndex == 3) {
                    imageView.setImageResource(R.drawable.med_gold);
                    dialog.show();
                } else if (correctCount == totalQuestions && this.levelIndex == 2) {
                    imageView.setImageResource(R.drawable.med_silver);
                    dialog.show();
                } else if (correctCount == totalQuestions && this.levelIndex == 1) {
                    imageView.setImageResource(R.drawable.med_bronz);
                    dialog.show();
                }
                break;
            case "SILVER":
                if (correctCount == totalQuestions && this.levelIndex == 3) {
                    imageView.setImageResource(R.drawable.med_gold);
                    dialog.show();
                }
                break;
        }

        final Handler handler = new Handler();
        // The dismiss task is posted with the dialog to run 3000 ms later, whether or not the
        // dialog was shown.
        handler.postDelayed(new SpeedTestDismissTask(this, dialog), 3000);
    }

    /**
     * Prepares and displays the next question,
     * randomly showing it in either the native or foreign language.
     */
    public final void nextQuestion() {

        Random rand = new Random();
        int direction;

        // A coin flip picks how the next question is shown: 0 gives a foreign word with native
        // options, 1 a native word with foreign options.
        direction = rand.nextInt(2);

        switch (direction) {

            case 0:

                // Borders are reset so that no option looks selected on the new question.
                answerOneText.setBackgroundResource(R.drawable.theme_all_button_border);
                answerTwoText.setBackgroundResource(R.drawable.theme_all_button_border);
                answerThreeText.setBackgroundResource(R.drawable.theme_all_button_border);
                answerFourText.setBackgroundResource(R.drawable.theme_all_button_border);

                // checkAnswer must run before questionNumber and questionIsNative change, since it
                // reads both for the question just answered.
                checkAnswer(questionNumber);

                // questionNumber is one-based, so passing it unchanged lays out the next
                // zero-based question: after question 1, position 1 in questionOrder. Callers
                // never reach this on the last question, so the position stays in range.
                showQuestion(questionNumber);
                selectedAnswer = "";
                questionNumber++;
                questionIsNative = true;
                break;

            case 1:

                answerOneText.setBackgroundResource(R.drawable.theme_all_button_border);
                answerTwoText.setBackgroundResource(R.drawable.theme_all_button_border);
                answerThreeText.setBackgroundResource(R.drawable.theme_all_button_border);
                answerFourText.setBackgroundResource(R.drawable.theme_all_button_border);

                checkAnswer(questionNumber);

                // Builds the same kind of choice set that showQuestion uses, but fills it in the
                // opposite languages.
                List<Integer> answerChoices = buildAnswerChoices(questionNumber, questionOrder);

                foreignWordText.setText(translator.getLocalizedText(loadVocabularyResults().get(questionOrder.get(questionNumber)), nativeLanguage));

                answerOneText.setText(translator.getLocalizedText(loadVocabularyResults().get(answerChoices.get(0)), foreignLanguage));
                answerTwoText.setText(translator.getLocalizedText(loadVocabularyResults().get(answerChoices.get(1)), foreignLanguage));
                answerThreeText.setText(translator.getLocalizedText(loadVocabularyResults().get(answerChoices.get(2)), foreignLanguage));
                answerFourText.setText(translator.getLocalizedText(loadVocabularyResults().get(answerChoices.get(3)), foreignLanguage));
                selectedAnswer = "";
                questionNumber++;
                questionIsNative = false;
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.tests_menu, menu);

        return true;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // This closes the instance that every loadVocabularyResults call shares, and stops a
        // countdown still running, as when the screen is recreated.
        realm.close();
        if (timerActive) {
            countDownTimer.cancel();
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
     * Updates the UI to reflect which answer option is currently selected.
     *
     * @param selected the TextView the user tapped
     * @param other1   the other answer options
     * @param other2   the other answer options
     * @param other3   the other answer options
     */
    public void selectAnswer(TextView selected, TextView other1, TextView other2, TextView other3) {
        // Only the tapped option gets the selected border; the other three are reset in case one
        // was highlighted before.
        selected.setBackgroundResource(R.drawable.theme_all_button_selected_border);
        other1.setBackgroundResource(R.drawable.theme_all_button_border);
        other2.setBackgroundResource(R.drawable.theme_all_button_border);
        other3.setBackgroundResource(R.drawable.theme_all_button_border);
        // This text is what checkAnswer compares with the correct translation.
        selectedAnswer = (selected.getText().toString());
    }

    /**
     * Populates the activity's UI elements with the question and answer choices for the given question number.
     *
     * @param questionNumber The current question index.
     */
    public void showQuestion(int questionNumber) {

        // Here questionNumber is a zero-based position in questionOrder, unlike the one-based
        // field of the same name.
        List<Integer> questionIndexArray = buildAnswerChoices(questionNumber, this.questionOrder);

        // The word is shown in the foreign language and the options in the native one; the second
        // branch of nextQuestion does the reverse.
        this.foreignWordText.setText(this.translator.getLocalizedText(loadVocabularyResults().get(questionOrder.get(questionNumber)), this.foreignLanguage));
        this.answerOneText.setText(this.translator.getLocalizedText(loadVocabularyResults().get(questionIndexArray.get(0)), this.nativeLanguage));
        this.answerTwoText.setText(this.translator.getLocalizedText(loadVocabularyResults().get(questionIndexArray.get(1)), this.nativeLanguage));
        this.answerThreeText.setText(this.translator.getLocalizedText(loadVocabularyResults().get(questionIndexArray.get(2)), this.nativeLanguage));
        this.answerFourText.setText(this.translator.getLocalizedText(loadVocabularyResults().get(questionIndexArray.get(3)), this.nativeLanguage));
    }

    /**
     * Generates answer choices for a question.
     * One choice is the original question index, and the other three are randomly selected distractors.
     *
     * @param questionNumber The current question index.
     * @param questionOrder  The shuffled order of all question indices.
     * @return A list of four answer choices.
     */
    public List<Integer> buildAnswerChoices(int questionNumber, List<Integer> questionOrder) {

        // Create an empty list to hold potential answer choices
        ArrayList<Integer> questionIndexArray = new ArrayList<>();

        // Copy all question indices except the one corresponding to the current questionNumber
        for (int i = 0; i < questionOrder.size(); i++) {
            // Skipping the current position keeps the correct word out of the distractors, unless
            // the category has only one word and the padding below adds it.
            if (i != questionNumber) {
                questionIndexArray.add(questionOrder.get(i));
            }
        }

        // Pick a random position (0 to 3) to place the correct answer
        int randomIndexPosition = new Random().nextInt(4);

        // Shuffle the distractors to ensure randomness
        Collections.shuffle(questionIndexArray);

        // With fewer than five words, random distractors (or, with one word, the answer) repeat,
        // so that there are four choices
        while (questionIndexArray.size() < 4) questionIndexArray.add(questionIndexArray.isEmpty() ? questionOrder.get(questionNumber) : questionIndexArray.get(new Random().nextInt(questionIndexArray.size())));

        // Place the actual correct answer at the randomly chosen position
        questionIndexArray.set(randomIndexPosition, questionOrder.get(questionNumber));

        // The list holds the larger of 4 and words - 1 entries, and callers read only the first
        // four. With 10 words and position 3, the 9 other words are shuffled, then one of slots 0
        // to 3 is overwritten with the correct word, so that shuffled distractor is dropped.
        return questionIndexArray;
    }

    /**
     * Start timer
     *
     * @param millisTillFinished the time limit in milliseconds
     */
    public final void startTimer(long millisTillFinished) {
        // Each call builds a new timer with one-second ticks; callers that replace a running timer
        // cancel it first, since the field keeps only the newest one.
        countDownTimer = new CountDownTimer(millisTillFinished, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long milliseconds = millisUntilFinished;
                // Storing the remaining time on every tick is what lets checkAnswer apply the
                // bonus or penalty to the time left rather than to the starting time.
                currentTimeLimit = milliseconds;
                // 75000 ms gives 75 seconds, which is 1 minute and 15 seconds, shown as 01:15.
                int seconds = (int) milliseconds / 1000;
                int minutes = seconds / 60;
                seconds %= 60;
                timeLeftView.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                // A timeout ends the test with only the answers scored so far.
                showResults();
            }
        }.start();
    }

}
