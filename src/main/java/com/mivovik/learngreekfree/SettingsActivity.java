/*
 * Runs the settings screen, with localized labels, a native-language spinner, a text-size bar, a
 * day/night switch and a hide-foreign-text switch, plus entries that open store pages, sharing,
 * mail, social pages and an ad-consent form. onCreate binds the views, restores each control from
 * SettingsStore and the "DORBENO_APP" shared preferences, and then attaches the listeners.
 * Choosing a language changes the locale of this activity's resources and stores the spinner
 * position as LANGUAGE_CODE_INDEX. It then relabels the screen through updateLabels, which picks
 * entries from localized string arrays by that same position. The five parallel language arrays
 * tie one spinner position to a language code, a flag, a search key and a vocabulary key.
 */
package com.mivovik.learngreekfree;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ui.listeners.ThemeSwitchListener;
import app.phrase.list.SpinnerAdapter;
import app.dorbeno.localization.SettingsStore;
import app.shared.util.strings.AppUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.mahfa.dnswitch.DayNightSwitch;
import com.mivovik.learngreekfree.Utils.SimpleTextView;
import com.suke.widget.SwitchButton;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Serves as its own item-selected listener for the spinner, and its onClick chooses an action by
 * the id of the clicked view.
 */
public class SettingsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnTouchListener, View.OnClickListener{

    /**
     * Holds the activity itself, so the preference and resource lookups made through it resolve
     * against this activity.
     */
    public Context context = this;
    /**
     * Stays true until the spinner's first onItemSelected call has passed. That first call is
     * ignored, so restoring the stored selection does not rewrite the locale or the preferences.
     */
    public Boolean firstSelectionPending = true;
    public Spinner languageSpinner; /// Select language from spinner
    /**
     * Position of the stored native language in languageCodes. It stays -1 until onCreate finds a
     * match, and onCreate then indexes the arrays with it, so the stored code has to be one of
     * languageCodes.
     */
    public int selectedLanguageIndex = -1;
    public SeekBar textSizeSeekBar;
    /**
     * Spinner display names. A position here is the position that onItemSelected receives and
     * later stores as LANGUAGE_CODE_INDEX.
     */
    public String[] languageNames = {"English", "Afrikaans", "عربية", "አማርኛ", "Հայերեն", "Azərbaycan", "Беларуская",
    "Български", "বাংলা", "廣府話", "汉语", "Hrvatski", "Čeština", "Dansk", "Nederlands", "Eesti", "Filipino",
            "Suomen", "Français", "Deutsche", "ქართული", "Ελληνική", "עברית", "हिन्दी", "Magyar", "Íslenska",
            "Indonesia", "Italiana", "日本語", "Қазақ", "ភាសាខ្មែរ", "한국어", "Latviešu", "ປະເທດລາວ", "Lietuvių", "Melayu",
            "Norsk", "فارسی", "Polski", "Portuguesa", "Română", "Русский", "Srpski", "Slovenčina", "Slovenščina",
            "Español", "Svenska", "ภาษาไทย", "Türkçe", "Українська", "Tiếng Việt"};
    /**
     * Index i in languageNames, languageCodes, flagNames, searchDorbenoLanguages and
     * vocabularyLanguages must name the same language, so an entry has to be added to or removed
     * from all five arrays at the same position.
     */
    public String[] languageCodes = {"en", "af", "ar", "am", "hy", "az", "be", "bg", "bn", "yua", "zh", "hr", "cs", "da", "nl", "et",
    "fil", "fi", "fr", "de", "ka", "el", "he", "hi", "hu", "is", "id", "it", "ja", "kk", "km", "ko", "lv", "lo",
            "lt", "ms", "nb", "fa", "pl", "pt", "ro", "ru", "sr", "sk", "sl", "es", "sv", "th", "tr", "uk", "vi"};
    /**
     * Passed to SpinnerAdapter together with languageNames to build each spinner row.
     */
    public String[] flagNames = {"flagenglish", "flagafrikaans", "flagarabic", "flagamharic", "flagarmenian", "flagazeri",
            "flagbelarussian", "flagbulgarian", "flagbengali","flagcantonese", "flagchinese", "flagcroatian",
            "flagczech", "flagdanish", "flagdutch", "flagestonian", "flagfilipine", "flagfinnish", "flagfrench",
            "flaggerman", "flaggeorgian", "flaggreek", "flaghebrew", "flaghindi", "flaghungarian", "flagicelandic",
            "flagindonesian", "flagitalian", "flagjapanese", "flagkazach", "flagkhmer", "flagkorean", "flaglatvian",
            "flaglaos", "flaglithuanian", "flagmalay", "flagnorwegian", "flagpersian", "flagpolish", "flagportuguese",
            "flagromanian", "flagrussian", "flagserbian", "flagslovak", "flagslovenian", "flagspanish", "flagswedish",
            "flagthai", "flagturkish", "flagukrainian", "flagvietnamese"};
    /**
     * Holds the value written under SEARCH_DORBENO for the chosen position, both in onCreate and
     * in onItemSelected.
     */
    public String[] searchDorbenoLanguages = {"lanEn", "lanAf", "lanAr", "lanAm", "lanHy", "lanAz", "lanBe", "lanBg", "lanBn",
            "lanYua", "lanZh", "lanHr", "lanCs", "lanDa", "lanNl", "lanEt", "lanFil", "lanFi", "lanFr", "lanDe", "lanKa", "lanEl",
            "lanHe", "lanHi", "lanHu", "lanIs", "lanId", "lanIt", "lanJa", "lanKk", "lanKm", "lanKo", "lanLv", "lanLo",
            "lanLt", "lanMs", "lanNb", "lanFa", "lanPl", "lanPt", "lanRo", "lanRu", "lanSr", "lanSk", "lanSl", "lanEs",
            "lanSv", "lanTh", "lanTr", "lanUk", "lanVi"};
    /**
     * Holds the value written under SEARCH_VOCABULARY. "none" marks positions 3, 8 and 33, which
     * have no vocabulary key of their own, and "vocLanEn" is stored for them instead.
     */
    public String[] vocabularyLanguages = {"vocLanEn", "vocLanAf", "vocLanAr","none", "vocLanHy", "vocLanAz", "vocLanBe", "vocLanBg", "none",
            "vocLanYua", "vocLanZh", "vocLanHr", "vocLanCs", "vocLanDa", "vocLanNl", "vocLanEt", "vocLanFil", "vocLanFi", "vocLanFr", "vocLanDe",
            "vocLanKa", "vocLanEl", "vocLanHe", "vocLanHi", "vocLanHu", "vocLanIs", "vocLanId", "vocLanIt", "vocLanJa", "vocLanKk", "vocLanKm",
            "vocLanKo", "vocLanLv", "none", "vocLanLt", "vocLanMs", "vocLanNb", "vocLanFa", "vocLanPl", "vocLanPt", "vocLanRo", "vocLanRu",
            "vocLanSr", "vocLanSk", "vocLanSl", "vocLanEs", "vocLanSv", "vocLanTh", "vocLanTr", "vocLanUk", "vocLanVi"};;
    /**
     * Assigned in onCreate after updateLabels has run. The switch listener and the seek-bar
     * listener both read it, and both are attached only after this assignment.
     */
    public SettingsStore prefs;
    public Toolbar toolbar;
    public TextView buyProText;
    public TextView contactAppText;
    public TextView rateAppText;
    public TextView shareAppText;
    public TextView moreAppText;
    public TextView facebookAppText;
    public TextView twitterAppText;
    public TextView settingsText;
    public TextView selectLanguageText;
    public TextView settingsSelectThemeText;
    public TextView textSizeLabel;
    public TextView informationText;
    public TextView consentGdprText;
    public TextView hideForeignTextView;
    public SwitchButton hideForeignTextSwitch;
    /**
     * Made visible only when NEW_SETTINGS_VIEWED has not yet been stored.
     */
    public ImageView newSettingsAlert;

    /**
     * Kept in a field because onConsentFormLoaded runs after load() returns and calls show() on
     * it.
     */
    public ConsentForm consentForm;

    /* Day/Night Switch*/
    public DayNightSwitch dayNightSwitch;



    /**
     * Order matters here: views are bound before updateLabels writes into them, and the action bar
     * is set before updateLabels reads it. The controls are restored before their listeners are
     * attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Each view field below has to be assigned before updateLabels runs, since that method
        // sets text on every one of them.
        toolbar = findViewById(R.id.toolbar);
        languageSpinner = findViewById(R.id.simpleSpinner);
        textSizeSeekBar = findViewById(R.id.textSeekbar);
        buyProText = findViewById(R.id.buyPro);
        contactAppText = findViewById(R.id.contactApp);
        rateAppText = findViewById(R.id.rateApp);
        shareAppText = findViewById(R.id.shareApp);
        moreAppText = findViewById(R.id.moreApp);
        facebookAppText = findViewById(R.id.facebookApp);
        twitterAppText = findViewById(R.id.twitterApp);
        settingsText = findViewById(R.id.settingsText);
        selectLanguageText = (TextView) findViewById(R.id.selectLanguage);
        settingsSelectThemeText = (TextView) findViewById(R.id.settingsSelectTheme);
        textSizeLabel = (TextView) findViewById(R.id.textSize);
        informationText = (TextView) findViewById(R.id.informationText);
        consentGdprText = (TextView) findViewById(R.id.consentGDPR);
        hideForeignTextView = (TextView) findViewById(R.id.hideForeignTextView);
        hideForeignTextSwitch = (SwitchButton) findViewById(R.id.hideForeignTextSwitch);
        newSettingsAlert = (ImageView) findViewById(R.id.newSettingsAlert);
        dayNightSwitch = findViewById(R.id.day_night_switch);

        //Determines if consentGDPR visible
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        // The consent entry stays visible only when the consent library reports the location as
        // inside the EEA or unknown. Elsewhere the consent form cannot be opened from this screen.
        if(!consentInformation.isRequestLocationInEeaOrUnknown()) {
            consentGdprText.setVisibility(View.GONE);
        }

        // Must come before getSupportActionBar on the next line and before updateLabels, which
        // both use the action bar set here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs before prefs exists; updateLabels reads the shared preferences directly and does
        // not use SettingsStore.
        updateLabels();

        prefs = new SettingsStore();

        // Shows the "new" alert if the settings screen has not been viewed before
        boolean hasSettingsBeenSelected = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getBoolean("NEW_SETTINGS_VIEWED", false);
        // The flag is stored during this first visit itself, so the alert appears on one visit
        // only. apply() writes to disk later but updates the in-memory preferences at once.
        if(hasSettingsBeenSelected == false) {
            newSettingsAlert.setVisibility(View.VISIBLE);
            SharedPreferences.Editor settingsEditor = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).edit();
            settingsEditor.putBoolean("NEW_SETTINGS_VIEWED", true);
            settingsEditor.apply();
        }
        // Sets the hide foreign text switch button
        boolean isForeignTextHidden = prefs.isForeignTextHidden(context);
        // The switch is restored before its listener is attached below.
        if(isForeignTextHidden) {
            hideForeignTextSwitch.setChecked(true);
        } else {
            hideForeignTextSwitch.setChecked(false);
        }
        // OnChecked listener for hide foreign text switch button
        hideForeignTextSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each toggle is saved at once through SettingsStore.
                prefs.setForeignTextHidden(context,isChecked);

            }
        });


        // Finds the index of the stored native language code
        for(int i=0; i<languageCodes.length; i++) {
            // Linear search that stops at the first match. For example, a stored "el" matches
            // position 21, "Ελληνική". prefs.getString is called again on each pass.
            if(languageCodes[i].equals(prefs.getString(this, "NATIVE_LANGUAGE"))) {
                selectedLanguageIndex = i;
                break;
            }
        }

        // Pair the selected language of the settings with the search menu by the array index
        prefs.putString(context, "SEARCH_DORBENO", searchDorbenoLanguages[selectedLanguageIndex]);
        // The search keys are rewritten from the stored language on every onCreate. For example,
        // position 3 holds "none", so "vocLanEn" is stored; position 21 stores "vocLanEl".
        if(vocabularyLanguages[selectedLanguageIndex].equals("none")){ //determines if vocabulary is available in language
               prefs.putString(context, "SEARCH_VOCABULARY", "vocLanEn");
        } else {
               prefs.putString(context, "SEARCH_VOCABULARY", vocabularyLanguages[selectedLanguageIndex]);
        }

        // Spinner category selection drop down list
        SettingsActivity listener = new SettingsActivity();
        // The touch listener is a separate SettingsActivity instance whose onTouch returns false,
        // so touches reach the spinner unchanged.
        languageSpinner.setOnTouchListener(listener);
        // Selections go to this activity's onItemSelected. The call the spinner makes when it
        // first lays out the restored selection is the one that firstSelectionPending discards.
        languageSpinner.setOnItemSelectedListener(this);
        SpinnerAdapter customAdapter = new SpinnerAdapter(getApplicationContext(), flagNames, languageNames);
        languageSpinner.setAdapter(customAdapter);
        // Shows the stored language; selectedLanguageIndex must already have been found above.
        languageSpinner.setSelection(selectedLanguageIndex);

        // Set text size
        textSizeSeekBar.setProgress(prefs.getTextSize(this) - 15); //Min text size set to 15 so subtract this from progress
        // A stored size of 0 is taken to mean no size was ever chosen, and the bar then shows 5,
        // the position of the size of 20 that the lists use by default.
        if(prefs.getTextSize(this) == 0) {
           textSizeSeekBar.setProgress(5); //User never set size
        }
        // The listener is attached only after the progress has been restored, so the setProgress
        // calls above do not write TEXT_SIZE back. For example, a stored size of 22 gives progress
        // 7, and the listener maps progress 7 back to 22.
        textSizeSeekBar.setOnSeekBarChangeListener(textSizeChangeListener);

        //Theme swithcher setting
        dayNightSwitch.setDuration(0);
        // Every stored value other than "light" selects night. The mode is applied both to the
        // switch and, through AppCompatDelegate, as the app-wide default.
        String theme = prefs.getTheme(context);
        if (theme.equals("light")) {
            dayNightSwitch.setIsNight(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            dayNightSwitch.setIsNight(true);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // Theme changes made by tapping the switch are handled by ThemeSwitchListener, which
        // receives this activity.
        dayNightSwitch.setListener(new ThemeSwitchListener(this));
    }

    //This method changes all the labels when a new language is selected
    public final void updateLabels() {

        // Sets the menu action bar title to the native language
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Each label below repeats one pattern. It reads LANGUAGE_CODE_INDEX, which is 0 (the
        // first entry) if it was never stored, and takes that entry from a localized string array.
        // Each array therefore has to list its entries in languageNames order, with one entry per
        // language. For example, index 21 picks entry 21 of settingsText.
        int localizedLabelIndex0 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel0 = context.getResources().getStringArray(R.array.settingsText);
        String localizedLabel0Text = localizedLabel0[localizedLabelIndex0];
        // Relies on onCreate having called setSupportActionBar before this method.
        actionBar.setTitle(localizedLabel0Text);

        // Sets the Buy Pro menu item to the native language
        int localizedLabelIndex = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel = context.getResources().getStringArray(R.array.buyProTextTitle);
        String localizedLabelText = localizedLabel[localizedLabelIndex];
        buyProText.setText(localizedLabelText);

        // Sets the Contact Menu Item to the native language
        int localizedLabelIndex2 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel2 = context.getResources().getStringArray(R.array.contactText);
        String localizedLabel2Text = localizedLabel2[localizedLabelIndex2];
        contactAppText.setText(localizedLabel2Text);

        // Sets the Rate Menu Item to the native language
        int localizedLabelIndex3 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel3 = context.getResources().getStringArray(R.array.rateText);
        String localizedLabel3Text = localizedLabel3[localizedLabelIndex3];
        rateAppText.setText(localizedLabel3Text);

        // Sets the Share Menu Item to the native language
        int localizedLabelIndex4 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel4 = context.getResources().getStringArray(R.array.shareText);
        String localizedLabel4Text = localizedLabel4[localizedLabelIndex4];
        shareAppText.setText(localizedLabel4Text);

        // Sets the More Menu Item to the native language
        int localizedLabelIndex5 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel5 = context.getResources().getStringArray(R.array.moreText);
        String localizedLabel5Text = localizedLabel5[localizedLabelIndex5];
        moreAppText.setText(localizedLabel5Text);

        // Sets the Facebook Menu Item to the native language
        int localizedLabelIndex6 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel6 = context.getResources().getStringArray(R.array.facebookText);
        String localizedLabel6Text = localizedLabel6[localizedLabelIndex6];
        facebookAppText.setText(localizedLabel6Text);

        // Sets the Twitter Menu Item to the native language
        int localizedLabelIndex7 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel7 = context.getResources().getStringArray(R.array.twitterText);
        String localizedLabel7Text = localizedLabel7[localizedLabelIndex7];
        twitterAppText.setText(localizedLabel7Text);

        // Sets the Settings heading to the native language
        int localizedLabelIndex8 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        // Reads the same array as the action-bar title, so the heading and the title always show
        // the same text.
        String[] localizedLabel8 = context.getResources().getStringArray(R.array.settingsText);
        String localizedLabel8Text = localizedLabel8[localizedLabelIndex8];
        settingsText.setText(localizedLabel8Text);

        // Sets the Select Language label to the native language
        int localizedLabelIndex9 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel9 = context.getResources().getStringArray(R.array.selectLanguageText);
        String localizedLabel9Text = localizedLabel9[localizedLabelIndex9];
        selectLanguageText.setText(localizedLabel9Text);

        // Sets the Select Theme label to the native language
        int localizedLabelIndex10 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel10 = context.getResources().getStringArray(R.array.settingsSelectTheme);
        String localizedLabel10Text = localizedLabel10[localizedLabelIndex10];
        settingsSelectThemeText.setText(localizedLabel10Text);

        // Sets the Text Size label to the native language
        int localizedLabelIndex11 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel11 = context.getResources().getStringArray(R.array.textSizeText);
        String localizedLabel11Text = localizedLabel11[localizedLabelIndex11];
        textSizeLabel.setText(localizedLabel11Text);

        // Sets the Information label to the native language
        int localizedLabelIndex12 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] localizedLabel12 = context.getResources().getStringArray(R.array.informationText);
        String localizedLabel12Text = localizedLabel12[localizedLabelIndex12];
        informationText.setText(localizedLabel12Text);

        // Sets the "Hide foreign alphabets" text view to the native language
        int localizedLabelIndex13 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        // Reads the same stored index, so this label changes together with the others when a new
        // language is chosen.
        String[] localizedLabel13 = context.getResources().getStringArray(R.array.hideForeignText);
        String localizedLabel13Text = localizedLabel13[localizedLabelIndex13];
        hideForeignTextView.setText(localizedLabel13Text);

        // Sets the GDPR consent label from its string, which follows the locale set above
        consentGdprText.setText(R.string.consent_gdpr);
    }


    /* Method for language selection drop down menu. */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only calls after the first one apply a language. The flag is cleared below whichever
        // branch runs.
        if(!firstSelectionPending) {
        String langCode = languageCodes[position];
        //Sets native language
        Locale locale = new Locale(langCode);
        // The configuration of this activity's Resources is changed in place, so later lookups,
        // such as R.string.consent_gdpr in updateLabels, use the new locale.
        Resources cur_res = context.getResources();
        DisplayMetrics dm = cur_res.getDisplayMetrics();
        Configuration conf = cur_res.getConfiguration();
        int sdk = Build.VERSION.SDK_INT;
        // API 17 and later use setLocale; older versions assign the public locale field. Both
        // build the Locale from the same code, lowercased in the first branch.
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) // API 17
        {
            conf.setLocale(new Locale(langCode.toLowerCase())); // API 17+ only.
        } else {
            conf.locale = locale;
        }
        prefs.putString(context, "NATIVE_LANGUAGE", langCode);
        // Applies the new locale to this activity's resources before the labels are reloaded.
        cur_res.updateConfiguration(conf, dm);

        // Stores the selected language index
        SharedPreferences.Editor editor = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).edit();
        // Stored before updateLabels, which reads it back. apply() updates the in-memory
        // preferences immediately, so that read sees the new position.
        editor.putInt("LANGUAGE_CODE_INDEX", position);
        editor.apply();

        // Every label is reloaded from the position just stored.
        updateLabels(); //update the labels for all localization

        //Sets native language for which direction lookup is made
        prefs.putString(this, "NATIVE_LANGUAGE", languageCodes[position]);

        // Pair the selected language of the settings with the search menu by the array index
        //Check to see if the language is available for localization
        prefs.putString(context, "SEARCH_DORBENO", searchDorbenoLanguages[position]);
        // Uses the same mapping as onCreate, so the search keys follow the new language at once. A
        // "none" entry falls back to "vocLanEn".
        if(vocabularyLanguages[position].equals("none")){ //determines if vocabulary is available in language
            prefs.putString(context, "SEARCH_VOCABULARY", "vocLanEn");
        } else {
            prefs.putString(context, "SEARCH_VOCABULARY", vocabularyLanguages[position]);
        }
    }
        // Cleared after the first call, so every later selection is applied.
        firstSelectionPending = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }

    /**
     * Returning false leaves the event unconsumed, so the view still handles the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Each case handles one view id and builds a dialog, an intent or a consent form; other ids do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){

            case R.id.buyPro:
                // The dialog's message and title come from localized arrays indexed by
                // LANGUAGE_CODE_INDEX, as in updateLabels.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.buy_dialog);

                //Image Views
                ImageView dontBuyButton = (ImageView) dialog.findViewById(R.id.dialogDontBuy);
                ImageView buyButton = (ImageView) dialog.findViewById(R.id.dialogBuy);

                //Text Views
                TextView buyProText = (TextView) dialog.findViewById(R.id.buyText);
                int localizedLabelIndex = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
                String[] localizedLabel = context.getResources().getStringArray(R.array.buyProMessageText);
                String localizedLabelText = localizedLabel[localizedLabelIndex];
                buyProText.setText(localizedLabelText);

                //Dialog box title
                int localizedLabelIndex2 = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
                String[] localizedLabel2 = context.getResources().getStringArray(R.array.buyProTextTitle);
                String localizedLabel2Text = localizedLabel2[localizedLabelIndex2];
                dialog.setTitle(localizedLabel2Text);

                //Display the dialog
                dialog.show();

                //Button listeners inside dialog
                dontBuyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog without any other action.
                        dialog.dismiss();
                    }
                });
                buyButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.mivovik.learngreek");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT
                        // with MULTIPLE_TASK opens it in a separate task.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            // If no activity handles the flagged intent, the same address is tried
                            // again without flags. A second failure is only logged.
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.mivovik.learngreek"));
                                startActivity(intent);
                            } catch (ActivityNotFoundException eLink) {// Google Play not available
                                eLink.printStackTrace();
                            }
                        }
                    }
                });

                break;
            case R.id.contactApp:
                // The message/rfc822 type limits the chooser to mail apps; subject is the app
                // name.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@samplepublisher.example"});
                try {
                    // The chooser title and the toast shown on failure are fixed English strings,
                    // not localized ones.
                    startActivity(Intent.createChooser(emailIntent, "Send mail"));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rateApp:
                    // The market scheme opens the store app for this package. If nothing handles
                    // it, the catch opens a web address built from the same package name.
                    Uri uri = Uri.parse(AppUtils.newBuilder("market://details?id=").append(context.getPackageName()).toString());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                       startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                       try {
                          Intent intent = new Intent(Intent.ACTION_VIEW,
                          Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
                       startActivity(intent);
                    } catch (ActivityNotFoundException eLink) {// Google Play not available
                    eLink.printStackTrace();
                    }
                }
            break;
            case R.id.shareApp:
                //Different text for different languages
                int i = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
                String shareTexts[] = context.getResources().getStringArray(R.array.shareTextMessage);
                String shareText = shareTexts[i];
                String message = shareText +" http://play.google.com/store/apps/details?id="+context.getPackageName();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.setType("text/plain");

                try{
                    int j = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
                    String[] shareAppTitle = context.getResources().getStringArray(R.array.shareTextTitle);
                    String shareAppTitleText = shareAppTitle[j];
                    // The chooser title is taken from shareTextTitle by the same stored index.
                    startActivity(Intent.createChooser(sendIntent, shareAppTitleText));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.moreApp:

                // Searches the store app for the publisher's apps; if nothing handles it, the
                // catch opens the publisher page in a browser instead.
                Uri uriPublisherAppList = Uri.parse("market://search?q=pub:\"SamplePublisher\"");
                Intent publisherAppList = new Intent(Intent.ACTION_VIEW, uriPublisherAppList);
                publisherAppList.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(publisherAppList);
                } catch (ActivityNotFoundException e) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=SamplePublisher"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException eLink) {// Google Play not available
                        eLink.printStackTrace();
                    }

                }
                break;
            case R.id.twitterApp:
                Intent twitterAppIntent = null;
                try {
                    // get the Twitter app if possible
                    context.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    // Reached only when getPackageInfo finds the app installed. Otherwise it
                    // throws, and the catch uses the web address instead.
                    twitterAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=samplepublisher"));
                    twitterAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    // no Twitter app, revert to browser
                    twitterAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/samplepublisher"));
                }
                try {
                    // Even the chosen intent may have no handler; that failure is only logged.
                    startActivity(twitterAppIntent);
                } catch (ActivityNotFoundException eLink) {// no app can open the link
                    eLink.printStackTrace();
                }
                break;
            case R.id.facebookApp:
                Context outContext = context;
                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = "https://www.facebook.com/samplepublisher";
                PackageManager packageManager = outContext.getPackageManager();
                try {
                    // Throws NameNotFoundException when the app is not installed, which leaves
                    // facebookUrl as the web address.
                    int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                    // Version codes at or above this value get the facewebmodal form wrapping the
                    // web address; lower ones get the page form.
                    if (versionCode >= 3002850) { //newer versions of fb app
                        facebookUrl = "fb://facewebmodal/f?href=" + "https://www.facebook.com/samplepublisher";
                    } else { //older versions of fb app
                        facebookUrl = "fb://page/samplepublisher";
                    }
                } catch (PackageManager.NameNotFoundException e) {

                }
                // Whichever of the three addresses survived the checks above is opened.
                facebookAppIntent.setData(Uri.parse(facebookUrl));
                try {
                    startActivity(facebookAppIntent);
                } catch (ActivityNotFoundException eLink) {// no app can open the link
                    eLink.printStackTrace();
                }
                break;
            case R.id.consentGDPR:
                URL privacyUrl = null;
                try {
                    // A MalformedURLException is only logged, and privacyUrl is passed to the
                    // builder as it stands.
                    privacyUrl = new URL("http://samplepublisher.example/privacy-policy/");
                } catch (MalformedURLException e) {
                    e.printStackTrace();

                }
                ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);
                builder.withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {

                        // UNKNOWN is stored as PERSONALIZED and opens the store page with the same
                        // flags and fallback as the buy button. NON_PERSONALIZED is stored as it
                        // is, and every other status is stored as PERSONALIZED.
                        if(consentStatus == ConsentStatus.UNKNOWN) {


                            SharedPreferences languagePrefs = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
                            SharedPreferences.Editor editor = languagePrefs.edit();
                            editor.putString("CONSENT_STATUS", "PERSONALIZED");
                            editor.apply();

                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.mivovik.learngreek");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=com.mivovik.learngreek"));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException eLink) {// Google Play not available
                                    eLink.printStackTrace();
                                }

                            }
                        } else if(consentStatus == ConsentStatus.NON_PERSONALIZED) {

                            SharedPreferences languagePrefs = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
                            SharedPreferences.Editor editor = languagePrefs.edit();
                            editor.putString("CONSENT_STATUS", "NON_PERSONALIZED");
                            editor.apply();
                        } else {
                            SharedPreferences languagePrefs = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
                            SharedPreferences.Editor editor = languagePrefs.edit();
                            editor.putString("CONSENT_STATUS", "PERSONALIZED");
                            editor.apply();
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Concatenating with "" turns a null description into the text "null"
                        // instead of failing.
                        Toast.makeText(context, "" + errorDescription, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onConsentFormLoaded() {
                        // load() works asynchronously, so the form is shown only if the activity
                        // is not finishing by the time it has loaded.
                        if (!isFinishing()) {
                            consentForm.show();
                        }
                    }

                    @Override
                    public void onConsentFormOpened() {

                    }
                });
                // These three calls offer personalized ads, non-personalized ads and an ad-free
                // choice on the form.
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();
                builder.withAdFreeOption();
                // Assigned before load(), so the loaded callback finds the field set.
                consentForm = new ConsentForm(builder, null);
                consentForm.load();

                break;
        }

    }

    ////-------------------Seek Bar Controls------------------////
    public SeekBar.OnSeekBarChangeListener textSizeChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Every change is stored, whether made by the user or by code, since fromUser is not
        // checked. Sizes start at 15: progress 0 stores 15, and progress 5 stores 20.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            SharedPreferences.Editor editor = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).edit();
            editor.putInt("TEXT_SIZE", progress+15); //min text size is 15 so offset this a bit
            editor.apply();
            // The size is read back through SettingsStore and passed to SimpleTextView as its new
            // global size.
            SimpleTextView.setGlobalSize(prefs.getTextSize(context));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

}
