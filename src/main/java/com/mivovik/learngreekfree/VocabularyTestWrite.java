/*
 * Runs a spelling test over one vocabulary category: words are asked in shuffled order, each shown
 * in the native language, and the user rebuilds the foreign form by tapping letters on a
 * twelve-button grid. onCreate loads words through loadWords and calls prepareQuestion, which
 * builds the blanks and the scrambled rows; checkLetter advances through the word on correct taps,
 * and the next button clears per-question state before preparing the next word. After the last
 * word a results view lists missed words, shows the percentage, stores a better score and may show
 * a medal dialog. The play button plays the word's bundled sound, and ads load according to stored
 * consent.
 */
package com.mivovik.learngreekfree;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.common.shared.util.AppUtils;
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
import app.ui.listeners.WriteTestDataProvider;
import app.phrase.list.ResultsAdapter;
import app.phrase.model.PhraseRecord;
import app.ui.listeners.WriteTestDismissTask;
import app.ui.listeners.WriteTestAnswerClickListener;
import app.ui.listeners.WriteTestPreviousImageListener;
import app.ui.listeners.WriteTestNextImageListener;
import app.ui.listeners.WriteTestDismissClickListener;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;
import app.dorbeno.localization.ActivityTitles;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import io.realm.BaseRealm;
import io.realm.RealmConfiguration;

/**
 * The activity is its own click listener; onClick dispatches on the view id to the next, play and
 * letter buttons.
 */
public class VocabularyTestWrite extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public AdView adView;
    public InterstitialAd interstitial;
    public ExoPlayer player;

    public RecyclerView resultsList;
    public ResultsAdapter resultsAdapter;
    public CircleProgress circleProgress;
    public RelativeLayout resultsView;
    public boolean resultsShown = false;

    public Realm realm;
    public SettingsStore prefs;
    public LanguageStringSelector translator;

    public ScrollView testView;
    public LinearLayout frameLayout;
    public ProgressBar progressBar;
    public TextView foreignWord;
    public TextView nextQuestion;
    public TextView testFinished;
    public TextView wrongAnswersText;
    public TextView typedText;
    /**
     * Twelve answer buttons in two rows of six, so every scrambled array shown must hold at least
     * twelve letters, which is why rows are padded to twelve.
     */
    public TextView[][] letterViews;

    /**
     * Source of decoy letters; greekAlphabet in onCreate is a fixed-size list backed by this
     * array, so shuffling that list reorders this static array in place.
     */
    public static final String[] greekLetters = {"α","β","γ","δ","ε","ζ","η","θ","ι","κ","λ","μ","ν","ξ","ο","π","ρ","σ","τ","υ","φ","χ","ψ","ω"};
    public List<String> greekAlphabet;
    /**
     * Shuffled permutation of 0..wordCount-1; questionOrder.get(questionIndex) is the position in
     * loadWords() of the word being asked.
     */
    public List<Integer> questionOrder;
    public Context context = this;
    public int correctCount = 0;
    public int wrongCount = 0;
    public String category;
    public String nativeLanguage;
    public String foreignLanguage;
    public int wordCount;
    public int questionIndex = 0;
    /**
     * Starts at -1, which no question index equals, so the first play tap on any question is at
     * normal speed.
     */
    public int lastPlayedIndex = -1;
    public Boolean soundToggle = true;
    /**
     * Set on the first wrong tap of a question and cleared when moving on, so a word counts
     * against the score and enters the wrong lists at most once.
     */
    public Boolean answerWrong = false;

    public String targetWord;
    /**
     * Holds two characters per untyped character of targetWord: "_ " for a letter, "  " for a
     * space, "/ " for a slash; checkLetter deletes pairs from its front as letters are matched.
     */
    public String blankDisplay = "";
    public String line1Letters = ""; public String line2Letters = ""; public String line3Letters = "";
    /**
     * targetLetters is targetWord without spaces and slashes; the line strings hold its
     * consecutive twelve-letter slices for long words.
     */
    public String targetLetters = ""; public char[] scrambledWord; public char[] scrambledLine1; public char[] scrambledLine2; public char[] scrambledLine3;
    public Boolean twoLines = false; public Boolean threeLines = false;
    /**
     * typedIndex counts characters of targetWord including separators, while matchedCount counts
     * only matched letters, which the row switches at 12 and 24 compare against.
     */
    public int typedIndex = 0;
    public String currentChar = ""; public String typedSoFar = "";
    public int matchedCount = 0;

    /**
     * Parallel lists: entry i of each describes the same missed word, and they are passed together
     * to ResultsAdapter.
     */
    public ArrayList<String> wrongNativeWords = new ArrayList<>();
    public ArrayList<String> wrongForeignWords = new ArrayList<>();
    public ArrayList<String> wrongSoundNames = new ArrayList<>();

    /**
     * scoreIndex selects which of the five comma-separated best scores stored per category belongs
     * to this test; frameIndex holds the frame shown in the selection dialog.
     */
    public String medal = ""; public int scoreIndex = 1; public int frameIndex = 0;
    /**
     * Drawable names resolved with getIdentifier; the frame index read from preferences must stay
     * within 0..5.
     */
    public String[] frameImageNames = {
            "imageframe0",
            "imageframe1",
            "imageframe2",
            "imageframe3",
            "imageframe4",
            "imageframe5"
    };

    /**
     * Returns a new array with the letters of s permuted by swapping each position with a random
     * one; the string itself is unchanged and an empty string gives an empty array.
     */
    public static char[] shuffleChars(Random rnd, String s) {
        char[] letters = s.toCharArray();
        char temp;
        int index;
        for (int i = 0; i < letters.length; i++) {
            index = rnd.nextInt(letters.length);
            temp = letters[i];
            letters[i] = letters[index];
            letters[index] = temp;
        }
        return letters;
    }

    /**
     * Entries 0-5 go to the top row and 6-11 to the bottom row; entries past 11 are not shown, and
     * an array shorter than twelve throws ArrayIndexOutOfBoundsException.
     */
    public void showScrambled(char[] scrambled) {
        for (int i = 0; i < 12; i++) {
            if (i < 6) {
                letterViews[0][i].setText(String.valueOf(scrambled[i]));
            } else {
                letterViews[1][i-6].setText(String.valueOf(scrambled[i]));
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vocabulary_test_write);
        progressBar = findViewById(R.id.progressBar);
        toolbar = findViewById(R.id.toolbar);
        adView = findViewById(R.id.adView);
        testView = findViewById(R.id.testView);
        resultsView = findViewById(R.id.resultsView);
        resultsList = findViewById(R.id.rv);
        circleProgress = findViewById(R.id.circle_progress);
        typedText = findViewById(R.id.typedText);
        letterViews = new TextView[2][6];

        ImageView playButton = findViewById(R.id.playButton);
        frameLayout = findViewById(R.id.frameLayout);

        foreignWord = findViewById(R.id.foreignWord);

        letterViews[0][0] = findViewById(R.id.letter00);
        letterViews[0][1] = findViewById(R.id.letter01);
        letterViews[0][2] = findViewById(R.id.letter02);
        letterViews[0][3] = findViewById(R.id.letter03);
        letterViews[0][4] = findViewById(R.id.letter04);
        letterViews[0][5] = findViewById(R.id.letter05);
        letterViews[1][0] = findViewById(R.id.letter10);
        letterViews[1][1] = findViewById(R.id.letter11);
        letterViews[1][2] = findViewById(R.id.letter12);
        letterViews[1][3] = findViewById(R.id.letter13);
        letterViews[1][4] = findViewById(R.id.letter14);
        letterViews[1][5] = findViewById(R.id.letter15);

        nextQuestion = findViewById(R.id.nextQuestion);
        testFinished = findViewById(R.id.testFinished);
        wrongAnswersText = findViewById(R.id.wrongAnswersText);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);


        translator = new LanguageStringSelector();
        prefs = new SettingsStore();
        // category must be non-null because loadWords calls equals on it; the two language codes
        // pick which translation getLocalizedText returns.
        category = prefs.getString(this.getBaseContext(), "VCB_CATEGORY");
        nativeLanguage = prefs.getString(context, "NATIVE_LANGUAGE");
        foreignLanguage = prefs.getString(context, "FOREIGN_LANGUAGE");
        // This first loadWords call also opens the realm instance that onDestroy closes.
        wordCount = loadWords().size();
        // With no words (no favourites saved) there is nothing to ask, so the test closes.
        if (wordCount == 0) {
            finish();
            return;
        }

        // Indices rather than records are shuffled, so later loadWords calls find the same words
        // by position.
        List<Integer> indices = new ArrayList<>(wordCount);
        for (int i = 0; i < wordCount; ++i) {
            indices.add(i);
        }
        Collections.shuffle(indices);
        questionOrder = indices;

        // The prompt shows the native-language text, while prepareQuestion takes the
        // foreign-language text as the word to spell.
        foreignWord.setText(translator.getLocalizedText(loadWords().get(questionOrder.get(0)), nativeLanguage));

        greekAlphabet = Arrays.asList(greekLetters);
        // Shuffled here so decoys vary from the start; the single-row case in prepareQuestion
        // shuffles again for each question.
        Collections.shuffle(greekAlphabet);

        prepareQuestion();

        // Progress counts answered questions and secondary progress counts correct ones, both out
        // of wordCount.
        progressBar.setMax(wordCount);
        progressBar.setSecondaryProgress(correctCount);
        progressBar.setProgress(0);

        int frameCode = getResources().getIdentifier(frameImageNames[prefs.getFrameIndex(context)], "drawable", getPackageName());
        frameLayout.setBackgroundResource(frameCode);
        ActivityTitles activityTitles = new ActivityTitles();

        ActionBar abar = getSupportActionBar();
        abar.setTitle(activityTitles.getWriteActivityTitle(context));

        nextQuestion.setText(activityTitles.getNextButtonTitle(context));
        testFinished.setText(activityTitles.getTestFinishedText(context));
        wrongAnswersText.setText(activityTitles.getWrongAnswersText(context));

        SharedPreferences sharedPrefs = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE);

        // A missing consent status defaults to "NULL" and takes the personalised branch; only
        // "NON_PERSONALIZED" adds the npa=1 extra, to both the banner and the interstitial
        // request.
        if (sharedPrefs.getString("CONSENT_STATUS","NULL").equals("NON_PERSONALIZED")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest request = new AdRequest(AppUtils.builderWithExtras(AdMobAdapter.class, extras));
            adView.loadAd(request);

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getResources().getString(R.string.write_int));
            AppUtils.loadInterstitial(AppUtils.builderWithExtras(AdMobAdapter.class, extras), interstitial);

        } else {
            AdRequest request = new AdRequest(new AdRequest.Builder());
            adView.loadAd(request);

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getResources().getString(R.string.write_int));
            AppUtils.loadInterstitial(new AdRequest.Builder(), interstitial);

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.tests_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // When a frame button is pressed in the toolbar
        if (item.getItemId() == R.id.menuVocFrame) {

            // Display the frame selection dialog
            final Dialog frameDialog = new Dialog(this);
            frameDialog.setContentView(R.layout.frame_dialog);
            ImageView dialogFrameImage = frameDialog.findViewById(R.id.dialogFrameImage);
            final ImageView dialogFrameBack = frameDialog.findViewById(R.id.dialogFrameBack);
            final ImageView dialogFrameNext = frameDialog.findViewById(R.id.dialogFrameNext);
            ImageView dialogSelectFrame = frameDialog.findViewById(R.id.dialogSelectFrame);
            ImageView dialogCloseFrame = frameDialog.findViewById(R.id.dialogCloseFrame);


            // Read the selected frame from the preferences
            frameIndex = prefs.getFrameIndex(context);

            // Display the appropriate frame image
            dialogFrameImage.setImageResource(getResources().getIdentifier(frameImageNames[frameIndex], "drawable", getPackageName()));

            frameDialog.show();

            dialogSelectFrame.setOnClickListener(new WriteTestAnswerClickListener(this, frameDialog));

            dialogFrameBack.setOnClickListener(new WriteTestPreviousImageListener(this, dialogFrameImage));

            dialogFrameNext.setOnClickListener(new WriteTestNextImageListener(this, dialogFrameImage));

            dialogCloseFrame.setOnClickListener(new WriteTestDismissClickListener(this, frameDialog));
        }

        // Every item, the frame button included, still passes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // realm was set by the loadWords call in onCreate, which runs before the early finish for
        // an empty word list.
        realm.close();
        if (player != null) {
            player.release();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        if (player != null) {
            player.stop(false);
        }
        // resultsAdapter exists only once results are shown, so its player is touched only then.
        if (resultsShown == true) {
            if (resultsAdapter.player != null) {
                resultsAdapter.player.stop(false);
            }
        }

        // The interstitial appears only when the activity is finishing and the ad has loaded.
        if (isFinishing()){
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    // A helper method to pad the empty letter boxes with pre-selected random Greek letters
    public final String padWithAlphabet(String stringToPad, List<String> alphabetList) {
        StringBuilder targetLetterBuilder = new StringBuilder();
        targetLetterBuilder.append(stringToPad);
        // Fills positions up to 12 with the list entry at the same index, so alphabetList needs at
        // least 12 entries (greekLetters has 24). Input already 12 or longer is returned
        // unchanged. Padding is taken from the current shuffled order, so it varies from question
        // to question.
        for (int k = stringToPad.length(); k < 12; k++) {
            targetLetterBuilder.append(alphabetList.get(k));
        }
        stringToPad = targetLetterBuilder.toString();
        return stringToPad;
    }

    public final void prepareQuestion() {

        // Reads the foreign-language text of the current word; blankDisplay and the line strings
        // must be empty on entry because this method appends to them.
        targetWord = translator.getLocalizedText(loadWords().get(questionOrder.get(questionIndex)), foreignLanguage);

        // For each letter in the target Greek word, display "_ " or "  " or "/ " to show the blank word
        for (int i = 0; i < targetWord.length(); i++) {
            if (String.valueOf(targetWord.charAt(i)).equals(" ")) {
                blankDisplay += "  ";
            } else if (String.valueOf(targetWord.charAt(i)).equals("/")) {
                blankDisplay += "/ ";
            } else {
                blankDisplay += "_ ";
            }
        }

        // Separators are removed so only real letters get buttons; checkLetter steps over them.
        targetLetters = targetWord.replace(" ","");
        targetLetters = targetLetters.replace("/","");

        typedText.setText(blankDisplay);

        // Prepare 1 to 3 rows of buttons depending on the length of the string
        int rows = 0;
        // Example: 12 letters give one row, 13 give two (12, then 1 padded to 12), 25 give three
        // (12, 12, then 1 padded).
        if (targetLetters.length() <= 12) {
            rows = 1;
        } else if (targetLetters.length() <= 24) {
            rows = 2;
            twoLines = true;
        } else {
            rows = 3;
        }

        switch (rows) {

            case 1:

                twoLines = false; threeLines = false;

                Random rnd;
                rnd = new Random();
                char temp;
                // Only the single-row case reshuffles the decoy alphabet; the other cases pad from
                // its current order.
                Collections.shuffle(greekAlphabet);
                // Example: a 5-letter word keeps its letters at positions 0-4 and takes
                // greekAlphabet entries 5-11 as decoys, giving twelve letters to scramble.
                targetLetters = padWithAlphabet(targetLetters, greekAlphabet);
                int index;
                scrambledWord = targetLetters.toCharArray();

                // Same swap shuffle as shuffleChars, applied inline to the padded letters.
                for (int m = 0; m < scrambledWord.length; m++) {
                    index = rnd.nextInt(scrambledWord.length);
                    temp = scrambledWord[m];
                    scrambledWord[m] = scrambledWord[index];
                    scrambledWord[index] = temp;
                }

                showScrambled(scrambledWord);

                break;

            case 2:

                twoLines = true; threeLines = false;
                for (int n = 0; n < targetLetters.length(); n++) {
                    if (n < 12) {
                        line1Letters += targetLetters.charAt(n);
                    } else {
                        line2Letters += targetLetters.charAt(n);
                    }
                }

                Random rnd1;
                rnd1 = new Random();
                scrambledLine1 = shuffleChars(rnd1, line1Letters);
                line2Letters = padWithAlphabet(line2Letters, greekAlphabet); // Pad for full rows
                scrambledLine2 = shuffleChars(rnd1, line2Letters);

                // Only the first row is shown now; checkLetter swaps in the next row after twelve
                // matched letters.
                showScrambled(scrambledLine1);
                break;

            case 3:

                threeLines = true; twoLines = false;

                for (int p = 0; p < targetLetters.length(); p++) {
                    if (p < 12) {
                        line1Letters += targetLetters.charAt(p);
                    } else if (p < 24) {
                        line2Letters += targetLetters.charAt(p);
                    } else {
                        line3Letters += targetLetters.charAt(p);
                    }
                }

                Random rnd2;
                rnd2 = new Random();
                line3Letters = padWithAlphabet(line3Letters, greekAlphabet); // Pad for full rows
                scrambledLine1 = shuffleChars(rnd2, line1Letters);
                scrambledLine2 = shuffleChars(rnd2, line2Letters);
                scrambledLine3 = shuffleChars(rnd2, line3Letters);

                showScrambled(scrambledLine1);
                break;
        }
    }

    public final void checkLetter(TextView selectedButton) {

        // If the user hasn't finished typing the word
        if (typedIndex < targetWord.length()) {

            currentChar = String.valueOf(targetWord.charAt(typedIndex));

            // If the button that the user pressed matches the target character at the current position, update the display accordingly
            if (selectedButton.getText().equals(currentChar)) {

                typedSoFar += currentChar;
                matchedCount++;

                // A space after the matched letter is added to typedSoFar and stepped over, and
                // one pair is removed here; the removal below drops another, so four characters of
                // blankDisplay go in total.
                if (typedIndex < targetWord.length()-1 && String.valueOf(targetWord.charAt(typedIndex+1)).equals(" ")) {

                    typedSoFar += " ";
                    typedIndex++;
                    StringBuilder sb = new StringBuilder(blankDisplay);
                    sb.deleteCharAt(1);
                    sb.deleteCharAt(0);
                    blankDisplay = sb.toString();

                }

                // Same step for a slash; it tests the index already advanced past a space, so a
                // space followed by a slash are both passed over.
                if (typedIndex < targetWord.length()-1 && String.valueOf(targetWord.charAt(typedIndex+1)).equals("/")) {

                    typedSoFar += "/";
                    typedIndex++;
                    StringBuilder sb = new StringBuilder(blankDisplay);
                    sb.deleteCharAt(1);
                    sb.deleteCharAt(0);
                    blankDisplay = sb.toString();

                }

                // If the user has finished a row, prepare the next one
                if (matchedCount == 12 && (twoLines || threeLines)) {

                    showScrambled(scrambledLine2);

                }

                if (matchedCount == 24 && threeLines) {

                    showScrambled(scrambledLine3);

                }

                // Example: "αβ γ" starts with blankDisplay "_ _   _ "; tapping α shows "α_   _ ",
                // tapping β also steps over the space and shows "αβ _ ", and tapping γ leaves
                // typedIndex at 4, the word length.
                StringBuilder sb = new StringBuilder(blankDisplay);
                sb.deleteCharAt(1);
                sb.deleteCharAt(0);
                blankDisplay = sb.toString();
                typedText.setText(typedSoFar+blankDisplay);
                typedIndex++;

            } else {

                // Otherwise the user has selected the wrong letter
                if (!answerWrong) {
                    answerWrong = true; // Mark that the answer was wrong
                    wrongCount++;
                    wrongNativeWords.add(translator.getLocalizedText(loadWords().get(questionOrder.get(questionIndex)), nativeLanguage));
                    wrongForeignWords.add(translator.getLocalizedText(loadWords().get(questionOrder.get(questionIndex)), foreignLanguage));
                    // getVocRomEl is also used as the sound file name for playback, so the results
                    // list gets the key needed to replay the word.
                    wrongSoundNames.add(loadWords().get(questionOrder.get(questionIndex)).getVocRomEl());
                }

            }
        }

    }

    // Handles the letter, play and next question buttons
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.nextQuestion:

                // Only move on if the user has finished the current question
                if (questionIndex == wordCount-1){
                    // At the last question a press before the word is complete does nothing.
                    if (typedIndex == targetWord.length()) {
                        // The last word counts as correct only when no wrong tap was made on it.
                        if (!answerWrong) {
                            correctCount++;
                        }
                        progressBar.setSecondaryProgress(correctCount);
                        progressBar.setProgress(questionIndex+1);

                        if (player != null) {
                            player.stop(false);
                        }
                        if (player != null) {
                            player.stop(false);
                        }
                        testView.setVisibility(View.GONE);
                        resultsView.setVisibility(View.VISIBLE);
                        resultsAdapter = new ResultsAdapter(wrongNativeWords, wrongForeignWords, wrongSoundNames, this);
                        resultsList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                        resultsList.setAdapter(resultsAdapter);

                        circleProgress.setMax(100);
                        // Integer percentage rounded down: 7 correct out of 9 gives 700/9 = 77.
                        circleProgress.setProgress(correctCount*100/wordCount);
                        resultsShown = true;

                        // If the user set a new high score, save it
                        String records = prefs.getScores(this, category);
                        // The stored string must hold at least five comma-separated integers;
                        // fewer makes nextToken throw NoSuchElementException and a non-number
                        // makes parseInt throw.
                        StringTokenizer st = new StringTokenizer(records, ",");
                        StringBuilder scoreBuilder = new StringBuilder();
                        int[] recordList = {0, 0, 0, 0, 0};
                        for (int s = 0; s < recordList.length; s++) {
                            recordList[s] = Integer.parseInt(st.nextToken());
                        }

                        // The medal reflects the previous best, not this run: a stored best of 6
                        // out of 8 gives 600/8 = 75, SILVER.
                        if (recordList[scoreIndex] * 100 / wordCount >= 100) {
                            medal = "GOLD";
                        } else if (recordList[scoreIndex] * 100 / wordCount >= 75) {
                            medal = "SILVER";
                        } else if (recordList[scoreIndex] * 100 / wordCount >= 50) {
                            medal = "BRONZE";
                        } else {
                            medal = "ZERO";
                        }


                        // Only a strictly higher score is written, e.g. "3,6,0,0,0," becomes
                        // "3,7,0,0,0," after 7 correct; StringTokenizer skips the trailing comma
                        // on the next read.
                        if (recordList[scoreIndex] < correctCount) {
                            for (int x = 0; x < recordList.length; x++) {
                                scoreBuilder.append(x == scoreIndex ? correctCount : recordList[x]).append(",");
                            }
                            prefs.saveScores(this, category, scoreBuilder.toString());
                        }

                        final Dialog recordDialog = new Dialog(this);
                        recordDialog.setContentView(R.layout.record_dialog);
                        recordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        ImageView imageRecord = recordDialog.findViewById(R.id.imageRecord);
                        // The dialog shows only when this run reaches a tier above the previous
                        // best's medal, e.g. previous SILVER and 100% now shows gold; a previous
                        // GOLD shows nothing.
                        switch (medal) {
                            case "SILVER":
                                if (correctCount*100 / wordCount >= 100) {
                                    imageRecord.setImageResource(R.drawable.med_gold);
                                    recordDialog.show();
                                }
                                break;

                            case "BRONZE":
                                if (correctCount*100 / wordCount >= 100) {
                                    imageRecord.setImageResource(R.drawable.med_gold);
                                    recordDialog.show();
                                } else if (correctCount*100 / wordCount >= 75) {
                                    imageRecord.setImageResource(R.drawable.med_silver);
                                    recordDialog.show();
                                }
                                break;

                            case "ZERO":
                                if (correctCount*100 / wordCount >= 100) {
                                    imageRecord.setImageResource(R.drawable.med_gold);
                                    recordDialog.show();
                                } else if (correctCount*100 / wordCount >= 75) {
                                    imageRecord.setImageResource(R.drawable.med_silver);
                                    recordDialog.show();
                                } else if (correctCount*100 / wordCount >= 50) {
                                    imageRecord.setImageResource(R.drawable.med_bronz);
                                    recordDialog.show();
                                }
                                break;

                            default:
                                break;
                        }

                        Handler mHandler = new Handler();
                        // The dialog goes to WriteTestDismissTask, posted to run 3000 ms later
                        // whether or not it was shown.
                        Runnable mDismissTask = new WriteTestDismissTask(this, recordDialog);
                        mHandler.postDelayed(mDismissTask, 3000);

                    }

                } else {
                    // Only move to the next question if the user has pressed all of the blanks
                    if (typedIndex == targetWord.length()) {

                        if (player != null) {
                            player.stop(false);
                        }
                        if (!answerWrong) {
                            correctCount++;
                        }
                        progressBar.setSecondaryProgress(correctCount);
                        progressBar.setProgress(questionIndex+1);
                        if (player != null) {
                            player.stop(false);
                        }
                        // State is cleared before prepareQuestion because it appends to
                        // blankDisplay and the line strings; leftovers would mix the old word's
                        // blanks and letters into the new one.
                        targetWord = "";
                        line1Letters = ""; line2Letters = ""; line3Letters = "";
                        blankDisplay = ""; targetLetters = "";
                        typedIndex = 0; typedSoFar = "";
                        matchedCount = 0;
                        answerWrong = false;
                        // This branch runs only when questionIndex is not the last index, so the
                        // increment stays below wordCount.
                        questionIndex++;
                        foreignWord.setText(translator.getLocalizedText(loadWords().get(questionOrder.get(questionIndex)), nativeLanguage));
                        prepareQuestion();
                        typedText.setText(blankDisplay);

                    } else {
                        // The reminder is picked from a string array by the stored language index,
                        // defaulting to entry 0.
                        int languageCodeIndex = context.getSharedPreferences("DORBENO_APP",MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX",0);
                        Toast.makeText(this, context.getResources().getStringArray(R.array.finishWordText)[languageCodeIndex], Toast.LENGTH_LONG).show();
                    }
                }

                break;


            // Each letter button passes its own TextView, so checkLetter compares against the
            // letter it currently shows.
            case R.id.letter00: checkLetter(letterViews[0][0]); break;
            case R.id.letter01: checkLetter(letterViews[0][1]); break;
            case R.id.letter02: checkLetter(letterViews[0][2]); break;
            case R.id.letter03: checkLetter(letterViews[0][3]); break;
            case R.id.letter04: checkLetter(letterViews[0][4]); break;
            case R.id.letter05: checkLetter(letterViews[0][5]); break;
            case R.id.letter10: checkLetter(letterViews[1][0]); break;
            case R.id.letter11: checkLetter(letterViews[1][1]); break;
            case R.id.letter12: checkLetter(letterViews[1][2]); break;
            case R.id.letter13: checkLetter(letterViews[1][3]); break;
            case R.id.letter14: checkLetter(letterViews[1][4]); break;
            case R.id.letter15: checkLetter(letterViews[1][5]); break;

            case R.id.playButton:

                // The word's getVocRomEl value names its mp3 under the assets sound folder.
                PhraseRecord currentWord = loadWords().get(questionOrder.get(questionIndex));
                String fileName = currentWord.getVocRomEl();

                if (player != null) {
                    player.stop(false);
                    player.release();
                }

                float playbackSpeed = 1.0f;

                // Repeated taps on one question alternate speed: first tap 1.0, second 0.6, third
                // 1.0 again; another question restarts at normal speed.
                if (questionIndex == lastPlayedIndex) {
                    if (soundToggle) {
                        soundToggle = false;
                        playbackSpeed = 0.6f;
                    } else {
                        soundToggle = true;
                    }
                } else {
                    soundToggle = true;
                }

                lastPlayedIndex = questionIndex;

                // A fresh player is built on every tap. The previous one is stopped with stop(false)
                // and released above, and is not otherwise reused.
                player = new SimpleExoPlayer.Builder(context).build();
                // The asset source is opened before getUri is read to build the media source and
                // closed before prepare; failures to open or close are only printed.
                DataSpec sound = new DataSpec(Uri.parse("asset:///sound/"+ fileName+".mp3"), 0);
                AssetDataSource dataSource = new AssetDataSource(context);
                try {
                    dataSource.open(sound);
                } catch (AssetDataSource.AssetDataSourceException e) {
                    e.printStackTrace();
                }

                PlaybackParameters playbackParameters = new PlaybackParameters(playbackSpeed);

                WriteTestDataProvider factory = new WriteTestDataProvider(dataSource);
                ProgressiveMediaSource audioSource = new ProgressiveMediaSource(dataSource.getUri(), factory, new DefaultExtractorsFactory(), DrmSessionManager.DUMMY, new DefaultLoadErrorHandlingPolicy(), null, 1048576, null);
                try {
                    dataSource.close();
                } catch (AssetDataSource.AssetDataSourceException e) {
                    e.printStackTrace();
                }
                player.prepare(audioSource);
                player.setPlaybackParameters(playbackParameters);
                player.setPlayWhenReady(true);

                break;

        }

    }

    /**
     * Opens the bundled "complete.realm" and returns the words for the current category, or the
     * favourites if the category is cat_voc_favorites. The first call opens the instance in the
     * realm field and later calls reuse it; callers invoke it for every lookup, so the order of
     * results must stay stable for questionOrder indices to remain valid.
     */
    public final RealmResults<PhraseRecord> loadWords() {

        // Realm.init and the configuration are redone on every call, but the configuration is used
        // only while realm is still null.
        Realm.init(getBaseContext());
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        configBuilder.name("complete.realm");
        configBuilder.schemaVersion(2);
        configBuilder.modules(new BundledRealmModule());
        if (realm == null) realm = Realm.getInstance(configBuilder.build());
        // The query runs between realm.beginTransaction() and realm.commitTransaction() on that instance.
        realm.beginTransaction();
        RealmQuery<PhraseRecord> query;

        // Favourites ignore the category and match every flagged record; other categories need an
        // exact, case-sensitive match on vocabularyCategory.
        if (category.equals("cat_voc_favorites")) {
            query = AppUtils.createQuery(realm, realm, PhraseRecord.class);
            query.equalTo("vocIsFavorite", true);
        } else {
            query = AppUtils.createQuery(realm, realm, PhraseRecord.class);
            query.equalTo("vocabularyCategory", category, Case.SENSITIVE);
        }

        RealmResults<PhraseRecord> wordsList = query.findAll();
        realm.commitTransaction();
        return wordsList;
    }

}
