/*
 * Runs a mixed vocabulary quiz over one category of phrases (or the favourites) loaded from a
 * bundled Realm database. A question either shows a foreign word with native-language options,
 * shows a native word with foreign options, or hides the word behind a play button for its audio
 * with foreign options. onCreate reads the category and languages, shuffles word positions into
 * questionOrder and shows the first question. Each next-question click records the answer with
 * recordAnswer, picks the next question type at random and fills four options through pickChoices.
 * Counters, missed-word lists, selectedAnswer and isNativeQuestion are shared fields that link
 * these steps. After the last question the activity shows the results, a medal dialog and may
 * store a new best score; ExoPlayer plays sounds from assets, and AdMob ads are requested
 * according to the stored consent.
 */
package com.mivovik.learngreekfree;

import android.app.Dialog;
import android.content.Context;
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
import com.google.android.gms.ads.InterstitialAd;
import app.ui.listeners.MixedAnswerClickListener;
import app.ui.listeners.MixedDialogDismissTask;
import app.ui.listeners.MixedDismissClickListener;
import app.ui.listeners.MixedNextImageListener;
import app.ui.listeners.MixedPreviousImageListener;
import app.ui.listeners.MixedTestDataProvider;
import app.phrase.list.ResultsAdapter;
import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.ActivityTitles;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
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

public class VocabularyTestMixed extends AppCompatActivity implements View.OnClickListener {
    /**
     * Serves both as the position of the first question in questionOrder and as the first option
     * slot in a choices list.
     */
    public static final int ZERO_INDEX = 0;
    public Context context;

    /**
     * Parallel lists that recordAnswer extends by one entry each per wrong answer, so the same
     * index names one word in every list; they are handed to ResultsAdapter when the results
     * appear.
     */
    public ArrayList<String> missedNativeWords, missedForeignWords, missedSoundNames;
    public boolean resultsShown;
    /**
     * selectedAnswer holds the text of the highlighted option, and the empty string means nothing
     * is chosen yet, which the next-question click checks; medal holds the tier of the previous
     * best score, set when results are shown.
     */
    public String category, selectedAnswer, nativeLanguage, foreignLanguage, medal;
    public String[] frameImageNames;
    /**
     * questionNumber is 1-based, so the word on screen sits at questionOrder position
     * questionNumber - 1; lastQuestionNumber is the question the sound last played for; scoreIndex
     * picks which of the five stored scores this test owns.
     */
    public int questionCount, correctCount, wrongCount, questionNumber, lastQuestionNumber, scoreIndex, frameIndex;
    /**
     * Shuffled positions into the list returned by loadWords, one per question.
     */
    public List<Integer> questionOrder;
    /**
     * Alternates between normal and slowed playback when the play button is pressed again on the
     * same question.
     */
    public Boolean slowPlayback;
    /**
     * True when the options are in the native language; recordAnswer reads it to choose the
     * language of the correct answer.
     */
    public boolean isNativeQuestion;
    public TextView foreignWordText, answerButton1, answerButton2, answerButton3, answerButton4, nextQuestionText,
            testFinishedText, wrongAnswersText;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public SettingsStore preferences;
    public LanguageStringSelector translator;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public ScrollView testScrollView;
    public RelativeLayout resultsLayout, playLayout;
    public RecyclerView resultsList;
    public ResultsAdapter resultsAdapter;
    public CircleProgress circleProgress;
    public ExoPlayer player;
    public Realm realm;

    /**
     * lastQuestionNumber starts at -1, so the first press of play never counts as a repeat;
     * scoreIndex 3 selects the fourth of the five comma-separated stored scores.
     */
    public VocabularyTestMixed() {
        resultsShown = false;
        context = this;
        selectedAnswer = "";
        isNativeQuestion = true;
        correctCount = 0;
        wrongCount = 0;
        missedNativeWords = new ArrayList<>();
        missedForeignWords = new ArrayList<>();
        missedSoundNames = new ArrayList<>();
        questionNumber = 1;
        lastQuestionNumber = -1;
        slowPlayback = true;
        medal = "";
        scoreIndex = 3;
        frameIndex = 0;
        // Names are resolved to drawable ids at run time and indexed by the stored frame setting,
        // so that setting must stay within 0..5.
        frameImageNames = new String[]{"imageframe0",
                "imageframe1",
                "imageframe2",
                "imageframe3",
                "imageframe4",
                "imageframe5"};
    }

    @Override
    public void onClick(View v) {
        // Answer options, the next button and the play button all share this one listener, told
        // apart by view id.
        switch (v.getId()) {
            // Each answer case passes the tapped view first and the other three after it, so only
            // the tapped one gets the selected border.
            case R.id.answerOption1:
                selectAnswer(answerButton1, answerButton2, answerButton3, answerButton4);
                break;
            case R.id.answerOption2:
                selectAnswer(answerButton2, answerButton1, answerButton3, answerButton4);
                break;
            case R.id.answerOption3:
                selectAnswer(answerButton3, answerButton2, answerButton1, answerButton4);
                break;
            case R.id.answerOption4:
                selectAnswer(answerButton4, answerButton2, answerButton3, answerButton1);
                break;
            case R.id.nextQuestion:
                //if its last question and an answer is selected
                if (questionNumber == questionCount && !selectedAnswer.equals("")) {
                    // Runs before any percentage is computed, so the final answer counts toward
                    // correctCount.
                    recordAnswer(questionNumber);//record score for the last word
                    if (player != null) player.stop(false);
                    testScrollView.setVisibility(View.GONE);
                    resultsLayout.setVisibility(View.VISIBLE);
                    resultsAdapter = new ResultsAdapter(missedNativeWords, missedForeignWords, missedSoundNames, this);
                    resultsList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                    resultsList.setAdapter(resultsAdapter);
                    circleProgress.setMax(100);
                    // Integer percentage: for example 7 correct out of 8 questions gives 700 / 8 =
                    // 87.
                    circleProgress.setProgress((100 * correctCount) / questionCount);
                    resultsShown = true;

                    //pobrac wczesniejsze score
                    String scores = preferences.getScores(this, category);
                    // The stored string must hold at least five comma-separated integers; the
                    // trailing comma written below leaves an empty token that StringTokenizer
                    // skips.
                    StringTokenizer tokenizer = new StringTokenizer(scores, ",");
                    StringBuilder sb = new StringBuilder();
                    int scoreBuffer[] = new int[5];
                    // After parsing, the previous best for this test becomes a tier by integer
                    // percentage: 100 gives GOLD, 75 or more SILVER, 50 or more BRONZE, anything
                    // else ZERO; for example a best of 5 out of 8 is 62 percent, so BRONZE.
                    for (int i = 0; i < 5; i++)
                        scoreBuffer[i] = Integer.parseInt(tokenizer.nextToken());
                    //sprawdzic jaki medal w tym tescie, ustawic nazwe do wysiwetlenia w dialogu
                    if ((100 * scoreBuffer[scoreIndex]) / (questionCount) >= 100)
                        medal = "GOLD";
                    else if ((100 * scoreBuffer[scoreIndex]) / (questionCount) >= 75)
                        medal = "SILVER";
                    else if ((100 * scoreBuffer[scoreIndex]) / (questionCount) >= 50)
                        medal = "BRONZE";
                    else medal = "ZERO";
                    //sprawdzic czy new score > earlier score, jesli tak to zapisac nowe score
                    if (scoreBuffer[scoreIndex] < correctCount)
                    {
                        // Only a strictly higher count rewrites the scores; the other four slots
                        // are copied back unchanged, each followed by a comma.
                        for (int i = 0; i < 5; i++) {
                            if (i == scoreIndex) {
                                sb.append(correctCount);
                                sb.append(',');
                            } else {
                                sb.append(scoreBuffer[i]);
                                sb.append(',');
                            }
                        }
                        // Saved under the category key, the same key getScores reads above.
                        preferences.saveScores(this, category, sb.toString());
                    }

                    //dialog with GOLD medal for 100%, SILVER for 75%
                    Dialog dialog = new Dialog(this);
                    // The dialog is built whether or not a medal is earned; show() runs only in
                    // the branches below.
                    dialog.setContentView(R.layout.record_dialog);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    ImageView imageRecord = (ImageView) dialog.findViewById(R.id.imageRecord);
                    // The dialog appears only when the new score reaches a higher tier than the
                    // previous best: with 8 questions and a best of 5 (BRONZE), 7 or 6 correct (87
                    // or 75 percent) shows silver, while 5 shows nothing; a previous GOLD falls to
                    // default and shows nothing.
                    switch (medal) {
                        case "ZERO":
                            if ((100 * correctCount) / (questionCount) >= 100) {
                                imageRecord.setImageResource(R.drawable.med_gold);
                                dialog.show();
                            } else if ((100 * correctCount) / (questionCount) >= 75) {
                                imageRecord.setImageResource(R.drawable.med_silver);
                                dialog.show();
                            } else if ((100 * correctCount) / (questionCount) >= 50) {
                                imageRecord.setImageResource(R.drawable.med_bronz);
                                dialog.show();
                            }
                            break;
                        case "BRONZE":
                            if ((100 * correctCount) / (questionCount) >= 100) {
                                imageRecord.setImageResource(R.drawable.med_gold);
                                dialog.show();
                            } else if ((100 * correctCount) / (questionCount) >= 75) {
                                imageRecord.setImageResource(R.drawable.med_silver);
                                dialog.show();
                            }
                            break;
                        case "SILVER":
                            if ((100 * correctCount) / (questionCount) >= 100) {
                                imageRecord.setImageResource(R.drawable.med_gold);
                                dialog.show();
                            }
                            break;
                        default:
                            break;
                    }

                    //handler
                    Handler handler = new Handler();
                    MixedDialogDismissTask myTask = new MixedDialogDismissTask(this, dialog);
                    // The task is posted to run 3000 ms later with the dialog, also when the
                    // dialog was never shown.
                    handler.postDelayed(myTask, 3000);
                }
                else if (!selectedAnswer.equals("")) {
                    // Each case below records the current answer while questionNumber and
                    // isNativeQuestion still describe the question just answered, and only then
                    // changes them.
                    final boolean onNativeQuestion = isNativeQuestion;
                    if (player != null) player.stop(false);
                    Random r = new Random();
                    // nextInt(3) returns 0, 1 or 2: 0 shows a foreign word with native options, 1
                    // a native word with foreign options, and 2 hides the word and shows the play
                    // button with foreign options.
                    int randomNumber = r.nextInt(3);
                    switch (randomNumber) {
                        case 0:
                            foreignWordText.setVisibility(View.VISIBLE);
                            playLayout.setVisibility(View.GONE);
                            // Clears the highlight left from the previous question before new
                            // option texts appear.
                            resetOptionBackgrounds();
                            if (onNativeQuestion) {
                                // showQuestion takes a 0-based position while questionNumber is
                                // 1-based, so after answering question 1 (position 0) this shows
                                // position 1, and questionNumber then becomes 2.
                                recordAnswer(questionNumber);
                                showQuestion(questionNumber);
                                // Clearing the selection forces a new choice before the next click
                                // can advance.
                                selectedAnswer = "";
                                questionNumber++;
                                isNativeQuestion = true;
                            } else {
                                recordAnswer(questionNumber);
                                showQuestion(questionNumber);
                                selectedAnswer = "";
                                questionNumber++;
                                isNativeQuestion = true;
                            }
                            break;
                        case 1:
                            foreignWordText.setVisibility(View.VISIBLE);
                            playLayout.setVisibility(View.GONE);
                            resetOptionBackgrounds();
                            if (onNativeQuestion) {
                                recordAnswer(questionNumber);
                                showReversedQuestion(questionNumber);
                                selectedAnswer = "";
                                questionNumber++;
                                isNativeQuestion = false;
                            } else {
                                recordAnswer(questionNumber);
                                showReversedQuestion(questionNumber);
                                selectedAnswer = "";
                                questionNumber++;
                                isNativeQuestion = false;
                            }
                            break;
                        case 2:
                            // Audio-only question: the word text is hidden, so the only prompt is
                            // the sound started from the play button for this same word.
                            foreignWordText.setVisibility(View.GONE);
                            playLayout.setVisibility(View.VISIBLE);
                            resetOptionBackgrounds();
                            if (onNativeQuestion) {
                                recordAnswer(questionNumber);
                                showReversedQuestion(questionNumber);
                                selectedAnswer = "";
                                questionNumber++;
                                isNativeQuestion = false;
                            } else {
                                recordAnswer(questionNumber);
                                showReversedQuestion(questionNumber);
                                selectedAnswer = "";
                                questionNumber++;
                                isNativeQuestion = false;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // Nothing chosen: the stored language index picks the message from the string
                    // array; the question does not advance.
                    int languageIndex = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
                    Toast.makeText(this, context.getResources().getStringArray(R.array.noAnswerSelectedText)[languageIndex], Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.playButton:
                // questionNumber - 1 is the position of the word on screen, so the sound matches
                // the current question.
                PhraseRecord phraseRecord = loadWords().get(questionOrder.get(questionNumber - 1));
                String soundName = phraseRecord.getVocRomEl();
                final int number = questionNumber;
                // The earlier player is stopped and released before a new one replaces it in the
                // field.
                if (player != null) {
                    player.stop(false);
                    player.release();
                }

                //if playing the same sound, slow down the second playback
                float speed;
                // Trace on one question: first press plays at 1.0 and sets slowPlayback true,
                // second plays at 0.6 and sets it false, third plays at 1.0 again; moving to a new
                // question restarts at 1.0.
                if(number == lastQuestionNumber) {
                    if (slowPlayback) {
                        speed = 0.6f;
                        slowPlayback = false;
                    } else {
                        speed = 1.0f;
                        slowPlayback = true;
                    }
                } else {
                    speed = 1.0f;
                    slowPlayback = true;
                }
                lastQuestionNumber = number;

                // A new player is made on every press; the previous one is released just above.
                player = new SimpleExoPlayer.Builder(context).build();

                Uri audioUri;
                // Sounds are read from the app assets under sound/, named after the word's
                // getVocRomEl() value.
                audioUri = Uri.parse("asset:///sound/" + soundName + ".mp3");//w zaleznosci co teraz jest grane, ustawic mediasource
                // DataSpec starts reading at byte position 0 of the asset.
                DataSpec dataSpec = new DataSpec(audioUri, 0);
                AssetDataSource dataSource;
                dataSource = new AssetDataSource(context);
                try {
                    // The source is opened so getUri below returns the asset URI for the media
                    // source; an open failure is only printed.
                    dataSource.open(dataSpec);
                } catch (AssetDataSource.AssetDataSourceException ex) {
                    ex.printStackTrace();
                }
                // Built around the opened data source and passed to ProgressiveMediaSource as its
                // data source factory.
                MixedTestDataProvider dataSourceFactory = new MixedTestDataProvider(dataSource);

                ProgressiveMediaSource audioSource = new ProgressiveMediaSource(dataSource.getUri(),
                        dataSourceFactory,
                        new DefaultExtractorsFactory(),
                        DrmSessionManager.DUMMY,
                        new DefaultLoadErrorHandlingPolicy(),
                        null,
                        1048576,
                        null);
                try {
                    // Closed once the media source is built; the player reads through the factory
                    // when it is prepared.
                    dataSource.close();
                } catch (AssetDataSource.AssetDataSourceException ex) {
                    ex.printStackTrace();
                }
                // Prepare, set speed, then start, so playback begins at the chosen speed.
                player.prepare(audioSource);

                player.setPlaybackParameters(new PlaybackParameters(speed));
                player.setPlayWhenReady(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //views
        setContentView(R.layout.activity_vocabulary_test_mixed);
        foreignWordText = (TextView) findViewById(R.id.foreignWord);
        answerButton1 = (TextView) findViewById((R.id.answerOption1));
        answerButton2 = (TextView) findViewById((R.id.answerOption2));
        answerButton3 = (TextView) findViewById((R.id.answerOption3));
        answerButton4 = (TextView) findViewById((R.id.answerOption4));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        adView = (AdView) findViewById(R.id.adView);
        testScrollView = (ScrollView) findViewById(R.id.testView);
        resultsLayout = (RelativeLayout) findViewById(R.id.resultsView);
        resultsList = (RecyclerView) findViewById(R.id.rv);
        circleProgress = (CircleProgress) findViewById(R.id.circle_progress);
        playLayout = (RelativeLayout) findViewById(R.id.playLayout);
        nextQuestionText = (TextView) findViewById(R.id.nextQuestion);
        testFinishedText = (TextView) findViewById(R.id.testFinished);
        wrongAnswersText = (TextView) findViewById(R.id.wrongAnswersText);
        ImageView playButtonView = (ImageView) findViewById(R.id.playButton);

        //toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //preferences (category and language)
        translator = new LanguageStringSelector();
        preferences = new SettingsStore();
        // The category picks rows in loadWords and is also the key for the stored scores.
        category = preferences.getString(getBaseContext(), "VCB_CATEGORY");
        nativeLanguage = preferences.getString(context, "NATIVE_LANGUAGE");
        foreignLanguage = preferences.getString(context, "FOREIGN_LANGUAGE");

        //vocab structure and data
        questionCount = loadWords().size();
        // With no words (no favourites saved) there is nothing to ask, so the test closes.
        if (questionCount == 0) {
            // With no words (for example no favourites) there is nothing to ask, so the activity
            // ends before any view is filled.
            finish();
            return;
        }
        questionOrder = new ArrayList<>(questionCount);
        for (int i = 0; i < questionCount; i++)
            questionOrder.add(i);
        // Positions 0..n-1 in random order; with 4 words this could be [2, 0, 3, 1], and questions
        // follow that order.
        Collections.shuffle(questionOrder);

        //displaying the first question and correctCount
        showQuestion(ZERO_INDEX);
        // Max is the number of questions, secondary progress the correct count and primary
        // progress the number answered; recordAnswer updates both after each answer.
        progressBar.setMax(questionCount);
        progressBar.setSecondaryProgress(correctCount);
        progressBar.setProgress(ZERO_INDEX);

        //set image frame
        int frameSetting = preferences.getFrameIndex(context);
        ActivityTitles activityTitles = new ActivityTitles();
        // The stored frame setting indexes frameImageNames, and the same frame is applied to both
        // the word text and the play layout.
        int frameResourceId = getResources().getIdentifier(frameImageNames[frameSetting], "drawable", getPackageName());
        foreignWordText.setBackgroundResource(frameResourceId);
        playLayout.setBackgroundResource(frameResourceId);

        //language related string establishing
        getSupportActionBar().setTitle(activityTitles.getMixedActivityTitle(context));
        nextQuestionText.setText(activityTitles.getNextButtonTitle(context));
        testFinishedText.setText(activityTitles.getTestFinishedText(context));
        wrongAnswersText.setText(activityTitles.getWrongAnswersText(context));

        //check consent and load ads//
        String consent = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE)
                .getString("CONSENT_STATUS", "NULL");

        // Consent other than NON_PERSONALIZED, including the default NULL, leads to plain requests
        // in the else branch.
        if (consent.equals("NON_PERSONALIZED")) {
            Bundle extras = new Bundle();
            // The AdMob extra "npa" set to "1" asks for non-personalized ads for both the banner
            // and the interstitial.
            extras.putString("npa", "1");

            AdRequest adRequest = new AdRequest(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras));

            adView.loadAd(adRequest);

            //interstitial ad
            interstitialAd = new InterstitialAd(this);
            // The interstitial is only loaded here; onPause shows it when the activity finishes.
            interstitialAd.setAdUnitId(getResources().getString(R.string.mixed_int));
            interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)));
        }
        else {

            AdRequest adRequest = new AdRequest(new AdRequest.Builder());

            adView.loadAd(adRequest);

            //interstitial ad
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.mixed_int));
            interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the test menu; the frame item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.tests_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Frame picker: the four listeners receive this activity, and frameIndex is seeded from
        // the stored setting so the first image matches the current frame.
        if (id == R.id.menuVocFrame) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.frame_dialog);
            ImageView dialogFrameImage = (ImageView) dialog.findViewById(R.id.dialogFrameImage);
            ImageView dialogFrameBack = (ImageView) dialog.findViewById(R.id.dialogFrameBack);
            ImageView dialogFrameNext = (ImageView) dialog.findViewById(R.id.dialogFrameNext);
            ImageView dialogSelectFrame = (ImageView) dialog.findViewById(R.id.dialogSelectFrame);
            ImageView dialogCloseFrame = (ImageView) dialog.findViewById(R.id.dialogCloseFrame);

            frameIndex = (preferences.getFrameIndex(context));
            dialogFrameImage.setImageResource(getResources().getIdentifier(frameImageNames[frameIndex], "drawable", getPackageName()));

            dialog.show();
            dialogSelectFrame.setOnClickListener(new MixedAnswerClickListener(this, dialog));
            dialogFrameBack.setOnClickListener(new MixedPreviousImageListener(this, dialogFrameImage));
            dialogFrameNext.setOnClickListener(new MixedNextImageListener(this, dialogFrameImage));
            dialogCloseFrame.setOnClickListener(new MixedDismissClickListener(this, dialog));
        }

        // Other items, including the up button, go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) adView.pause();
        // Stops quiz audio so it does not keep playing while the activity is hidden.
        if (player != null) player.stop(false);
        // resultsAdapter is set only when the results are shown, so its player is touched only
        // after that.
        if (resultsShown == true){
            if (resultsAdapter.player != null) resultsAdapter.player.stop(false);
        }

        // The interstitial is shown only when the activity is finishing and the ad has loaded.
        if(isFinishing())
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * number is the 1-based question being answered, so its word sits at questionOrder position
     * number - 1.
     */
    public void recordAnswer (int number){
        //sprawdzic czy selectedAnswer == poprawna odp dla danego pytania
        String correctAnswer;
        // The correct answer is taken in the language of the options: native for forward
        // questions, foreign for reversed and audio-only ones.
        if (isNativeQuestion)
            correctAnswer = translator.getLocalizedText(loadWords().get(questionOrder.get(number - 1)), nativeLanguage);
        else {
            correctAnswer = translator.getLocalizedText(loadWords().get(questionOrder.get(number - 1)), foreignLanguage);
        }

        // Texts are compared, not word identities, so an option whose text matches the correct
        // text counts as correct.
        if (selectedAnswer.equals(correctAnswer)) {
            // Pre-increment, so the bar shows the new count.
            progressBar.setSecondaryProgress(++correctCount);
            progressBar.setProgress(number);
        }
        else {
            wrongCount++;
            progressBar.setSecondaryProgress(correctCount);
            progressBar.setProgress(number);
            // One entry per list for the missed word: native text, foreign text and sound name.
            missedNativeWords.add(translator.getLocalizedText(loadWords().get(questionOrder.get(number - 1)), nativeLanguage));
            missedForeignWords.add(translator.getLocalizedText(loadWords().get(questionOrder.get(number - 1)), foreignLanguage));
            missedSoundNames.add(loadWords().get(questionOrder.get(number - 1)).getVocRomEl());
        }
    }

    //selecting the answer and highlighting it
    public void selectAnswer(TextView selectedAnswerTextView, TextView option2, TextView option3, TextView option4){
        selectedAnswerTextView.setBackgroundResource(R.drawable.theme_all_button_selected_border);
        option2.setBackgroundResource(R.drawable.theme_all_button_border);
        option3.setBackgroundResource(R.drawable.theme_all_button_border);
        option4.setBackgroundResource(R.drawable.theme_all_button_border);
        // Only the text is kept; recordAnswer compares it with the correct answer when next is
        // pressed.
        selectedAnswer = selectedAnswerTextView.getText().toString();
    }

    //resetting answerButtons background
    public void resetOptionBackgrounds(){
        // All four options go back to the unselected border.
        answerButton1.setBackgroundResource(R.drawable.theme_all_button_border);
        answerButton2.setBackgroundResource(R.drawable.theme_all_button_border);
        answerButton3.setBackgroundResource(R.drawable.theme_all_button_border);
        answerButton4.setBackgroundResource(R.drawable.theme_all_button_border);
    }

    //showing next quiz question
    public void showQuestion(int number) {
        //list of answers with the correct one at a random slot
        List<Integer> answers = pickChoices(number, questionOrder);
        // number is a 0-based position in questionOrder; the prompt is foreign and the four
        // options are native.
        foreignWordText.setText(translator.getLocalizedText(loadWords().get(questionOrder.get(number)),foreignLanguage));
        answerButton1.setText(translator.getLocalizedText(loadWords().get((answers.get(ZERO_INDEX))),nativeLanguage));
        answerButton2.setText(translator.getLocalizedText(loadWords().get((answers.get(1))),nativeLanguage));
        answerButton3.setText(translator.getLocalizedText(loadWords().get((answers.get(2))),nativeLanguage));
        answerButton4.setText(translator.getLocalizedText(loadWords().get((answers.get(3))),nativeLanguage));
    }

    //showing next quiz question with the languages swapped
    public void showReversedQuestion(int number) {
        List<Integer> answers = pickChoices(number, questionOrder);
        // Same as showQuestion with the languages swapped: native prompt, foreign options.
        foreignWordText.setText(translator.getLocalizedText(loadWords().get(questionOrder.get(number)),nativeLanguage));
        answerButton1.setText(translator.getLocalizedText(loadWords().get((answers.get(ZERO_INDEX))),foreignLanguage));
        answerButton2.setText(translator.getLocalizedText(loadWords().get((answers.get(1))),foreignLanguage));
        answerButton3.setText(translator.getLocalizedText(loadWords().get((answers.get(2))),foreignLanguage));
        answerButton4.setText(translator.getLocalizedText(loadWords().get((answers.get(3))),foreignLanguage));
    }

    //creates four randomly selected answers list for one of four answerButtons
    public List<Integer> pickChoices(int correctAnswerIndex, List<Integer> questionOrder) {
        // Copied so that removing and shuffling leave the shared questionOrder untouched.
        List<Integer> answers = new ArrayList<>(questionOrder);
        // The int parameter removes by position, not by value, so the word being asked drops out
        // of the distractors.
        answers.remove(correctAnswerIndex);

        Random random = new Random();
        // The correct slot is chosen on its own, before and apart from the shuffle.
        int correctAnswerSlot = random.nextInt(4);

        Collections.shuffle(answers);
        // With fewer than five words, random distractors (or, with one word, the answer) repeat
        // so that slots 0..3 exist.
        while (answers.size() < 4) answers.add(answers.isEmpty() ? questionOrder.get(correctAnswerIndex) : answers.get(random.nextInt(answers.size())));
        // Overwriting one slot replaces a distractor; for example questionOrder [4, 1, 5, 0, 3, 2]
        // and position 2: removal gives [4, 1, 0, 3, 2], a shuffle [3, 0, 2, 4, 1], slot 1 becomes
        // 5, and the first four go to the options.
        answers.set(correctAnswerSlot, questionOrder.get(correctAnswerIndex));

        return answers;
    }

    //loading phrases
    public final RealmResults<PhraseRecord> loadWords (){
        //open realm instance and parametrize options
        Realm.init(getBaseContext());
        // Each call rebuilds the configuration: file complete.realm, schema version 2 and
        // BundledRealmModule.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.name("complete.realm");
        builder.schemaVersion(2L);
        builder.modules(new BundledRealmModule());
        // The Realm is opened only on the first call and reused afterward; onDestroy closes it.
        if (realm == null) realm = Realm.getInstance(builder.build());
        // The query runs between beginTransaction and commitTransaction on the same instance.
        realm.beginTransaction();

        //loading words for category or favorite words
        RealmResults<PhraseRecord> words;
        // The favourites category selects rows by their favourite flag rather than by category
        // name.
        if(category.equals("cat_voc_favorites"))
        {
            RealmQuery<PhraseRecord> query = realm.where(PhraseRecord.class);
            query.equalTo("vocIsFavorite", Boolean.TRUE);
            words = query.findAll();
        }
        else {
            RealmQuery<PhraseRecord> query = realm.where(PhraseRecord.class);
            // A case-sensitive match, so the stored category must match the row's
            // vocabularyCategory exactly.
            query.equalTo("vocabularyCategory", category, Case.SENSITIVE);
            words = query.findAll();
        }

        realm.commitTransaction();

        // Callers index this result with positions stored in questionOrder, so each call must
        // return the same rows in the same order.
        return words;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in loadWords.
        realm.close();
        // Releases the quiz player; the results adapter's player is only stopped, in onPause.
        if (player != null) player.release();
        if (adView != null) adView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner that onPause paused.
        if (adView != null) adView.resume();
    }
}
