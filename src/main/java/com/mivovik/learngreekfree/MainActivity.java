/*
 * Runs the app's home screen. On create it may start an in-app review request, initializes the
 * Mobile Ads SDK and sets its volume, opens the bundled Realm database, and shows every Category
 * row in a three-column grid. On each resume it applies the theme and the app locale. On the very
 * first start it also derives the native language from the device locale, seeds fixed preference
 * keys and the rate time, and opens SettingsActivity; on later starts it refreshes ad consent and
 * may load a consent form. The shared preferences file is shared state: the LANGUAGE_CODE_INDEX
 * written here picks the titles in this and other screens, and RATE_TIME gates the review request
 * in a later onCreate.
 */
package com.mivovik.learngreekfree;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.AppSettingsRunnable;
import com.google.android.gms.internal.ads.MobileAdsSingleton;
import com.google.android.gms.internal.ads.EmptyInitializationStatus;
import com.google.android.gms.internal.ads.InitializationCompleteRunnable;
import com.google.android.gms.internal.ads.AdClientInitializer;
import com.google.android.gms.internal.ads.ClientSingletons;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.MainThread;
import com.google.android.gms.ads.internal.util.client.ClientLogger;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.RequestInAppReviewCall;
import com.google.android.play.core.review.ReviewService;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.TaskImpl;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.android.play.core.tasks.OnCompleteListenerWrapper;

import app.ui.listeners.ConsentFormHandler;
import app.ui.listeners.ConsentUpdateListener;
import app.dorbeno.core.FabClickListener;
import app.dorbeno.core.InitializationListener;
import app.dorbeno.core.ReviewCompleteListener;
import app.dorbeno.core.VocabularyClickListener;
import app.phrase.list.CategoryAdapter;
import app.phrase.model.Category;
import app.dorbeno.localization.SettingsStore;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivovik.learngreekfree.RealmObjects.BundledRealmModule;
import com.mivovik.learngreekfree.Utils.SimpleTextView;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import io.realm.RealmQuery;
import io.realm.exceptions.RealmError;
import io.realm.internal.OsObjectStore;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import io.realm.BaseRealm;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public CategoryAdapter adapter;
    /**
     * Assigned only in onResume, when a consent form is built for a request located in the EEA or
     * in an unknown region that has no saved consent status.
     */
    public ConsentForm consentForm;
    /**
     * Opened in onCreate and closed in onDestroy; the category results handed to the adapter are
     * read through this instance, so it has to stay open while the list is shown.
     */
    public Realm realm;
    public SettingsStore settingsStore;
    public final Context context = this;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Request an in-app review once the saved rate time has passed; none is saved before the
        // first start sets it
        if (Calendar.getInstance().getTimeInMillis() > this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getLong("RATE_TIME", Long.MAX_VALUE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Context context = this.context;
            // The Play Core dialog wrapper activity in this package is switched to enabled before
            // the review request is posted.
            com.google.android.play.core.internal.ComponentEnabler.setEnabledSetting(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
            // The application context is used when available; if getApplicationContext returns
            // null, the activity context is kept.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            ReviewService reviewService = new ReviewService(context);
            ReviewManager reviewManager = new ReviewManager(reviewService);
            ReviewService service = reviewManager.service;
            ReviewService.LOGGER.log(Log.INFO, "requestInAppReview (%s)", new Object[]{service.packageName});
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            // The request call is posted on the service connection with taskSource, whose task is
            // then given ReviewCompleteListener on the main-thread executor, so the listener's
            // work runs on the UI thread.
            service.connection.post(new RequestInAppReviewCall(service, taskSource, taskSource));
            TaskImpl task = taskSource.task;
            ReviewCompleteListener reviewListener = new ReviewCompleteListener(this, reviewManager);
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.listeners.add(new OnCompleteListenerWrapper<>(executor, reviewListener));
            task.notifyListeners();
        }
        // Created before the ads block because the text size below and all of onResume read
        // settings through it.
        this.settingsStore = new SettingsStore();
        // Initialize the Mobile Ads SDK
        InitializationListener listener = InitializationListener.INSTANCE;
        MobileAdsSingleton mobileAds = MobileAdsSingleton.getInstance();
        // Under the SDK lock there are three cases. If initialization is already in progress, the
        // listener is only queued. If it has not started, it is started here and the listener is
        // queued. If it has finished, the listener is called at once with the current status.
        synchronized (mobileAds.lock) {
            if (mobileAds.isInitializing) {
                MobileAdsSingleton.getInstance().listeners.add(listener);
            } else if (!mobileAds.isInitialized) {
                mobileAds.isInitializing = true;
                MobileAdsSingleton.getInstance().listeners.add(listener);
                try {
                    // The shared initializer is created lazily on first use and reused afterwards.
                    if (AdClientInitializer.instance == null) {
                        AdClientInitializer.instance = new AdClientInitializer();
                    }
                    AdClientInitializer.instance.initialize(this, null);
                    mobileAds.createSettingManager(this);
                    mobileAds.settingManager.addInitializationCallback(mobileAds.new InitializationCallback(null));
                    mobileAds.settingManager.setAdapterCreator(new AdapterCreator());
                    mobileAds.settingManager.initialize();
                    mobileAds.settingManager.fetchAppSettings(null, new ObjectWrapper<>(new AppSettingsRunnable(mobileAds, this)));
                    mobileAds.requestConfiguration.getClass();
                    mobileAds.requestConfiguration.getClass();
                    Flag.initialize(this);
                    // When the adapter-initialization flag is off and the version string does not
                    // end in "0", the status is set to empty and completion is posted to the main
                    // thread, so the queued listener is still called.
                    if (!((Boolean) ClientSingletons.INSTANCE.flagReader.get(Flag.ADAPTER_INITIALIZATION_ENABLED)).booleanValue() && !mobileAds.getVersionString().endsWith("0")) {
                        ClientLogger.warn("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAds.initializationStatus = new EmptyInitializationStatus(mobileAds);
                        MainThread.HANDLER.post(new InitializationCompleteRunnable(mobileAds, listener));
                    }
                } catch (RemoteException e) {
                    ClientLogger.error("MobileAdsSettingManager initialization failed", e);
                }
            } else {
                listener.onInitializationComplete(mobileAds.getInitializationStatus());
            }
        }
        // Set the ad volume
        MobileAdsSingleton adsManager = MobileAdsSingleton.getInstance();
        // Setting the volume needs settingManager, which createSettingManager above creates;
        // checkState throws IllegalStateException if it is still null. The value 0.5f sets ads to
        // half the app volume.
        synchronized (adsManager.lock) {
            com.google.android.exoplayer2.util.Assertions.checkState(adsManager.settingManager != null, "MobileAds.initialize() must be called prior to setting the app volume.");
            try {
                adsManager.settingManager.setAppVolume(0.5f);
            } catch (RemoteException e) {
                ClientLogger.error("Unable to set app volume.", e);
            }
        }
        ((TextView) findViewById(R.id.vocabularyTextView)).setOnClickListener(new VocabularyClickListener(this));
        // A stored text size of 0 counts as unset and falls back to 20: a stored 0 gives 20.0f,
        // and a stored 24 gives 24.0f.
        SimpleTextView.setGlobalSize(this.settingsStore.getTextSize(this) == 0 ? 20.0f : this.settingsStore.getTextSize(this));
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        // Realm.init has to run first, because the builder below reads
        // BaseRealm.applicationContext, which that call sets.
        Realm.init(getBaseContext());
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        // The name, schema version 2 and module match MainVocabulary, so both screens open the
        // same database file.
        configBuilder.name("complete.realm");
        configBuilder.schemaVersion(2L);
        configBuilder.modules(new BundledRealmModule());
        RealmConfiguration realmConfig = configBuilder.build();
        try {
            this.realm = Realm.getInstance(realmConfig);
        } catch (RealmError realmException) {
            // Only errors whose message contains "Permission denied" are recovered from; any other
            // RealmError is rethrown.
            if (!realmException.getMessage().contains("Permission denied")) {
                throw realmException;
            }
            // Delete the Realm file and open it again
            final AtomicBoolean deleted = new AtomicBoolean(true);
            // The file is deleted under the native file lock. A false result means the Realm is
            // still open elsewhere, and an IllegalStateException naming the path is thrown. After
            // a deletion, the Realm is opened again with the same configuration.
            if (!OsObjectStore.nativeCallWithLock(realmConfig.canonicalPath, new io.realm.DeleteRealmRunnable(realmConfig, deleted))) {
                StringBuilder message = new StringBuilder("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: ");
                message.append(realmConfig.canonicalPath);
                throw new IllegalStateException(message.toString());
            }
            deleted.get();
            this.realm = Realm.getInstance(realmConfig);
        }
        // The query runs inside a transaction; findAll returns live results that the adapter keeps
        // reading after the commit.
        this.realm.beginTransaction();
        this.realm.checkIfValid();
        RealmResults categories = new RealmQuery<>(this.realm, Category.class).findAll();
        this.realm.commitTransaction();
        this.adapter = new CategoryAdapter(categories, this);
        // Categories are laid out in three columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getBaseContext(), 3);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(this.adapter);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));
    }

    /**
     * Stores an absolute time in epoch milliseconds under RATE_TIME, which onCreate compares with
     * the current time; apply writes in the background.
     */
    public void saveRateTime(Context context, long timeInMills) {
        SharedPreferences prefs = context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("RATE_TIME", timeInMills);
        editor.apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the Realm ends access to the category results held by the adapter, so this has
        // to stay in the last lifecycle step.
        this.realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The foreign language is rewritten to "el" on every resume, whatever settings stored.
        this.settingsStore.putString(this.context, "FOREIGN_LANGUAGE", "el");
        // Any theme value other than "light" selects night mode; getTheme must return a non-null
        // string.
        if (this.settingsStore.getTheme(this.context).equals("light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // FIRST_START defaults to true, so this branch runs until it stores false further down.
        if (getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getBoolean("FIRST_START", true)) {
            // The order of this array defines LANGUAGE_CODE_INDEX, which indexes the title arrays
            // read in this and other screens.
            String[] allLanguages = {"en", "af", "ar", "am", "hy", "az", "be", "bg", "bn", "yua", "zh", "hr", "cs", "da", "nl", "et", "fil", "fi", "fr", "de", "ka", "el", "he", "hi", "hu", "is", "id", "it", "ja", "kk", "km", "ko", "lv", "lo", "lt", "ms", "nb", "fa", "pl", "pt", "ro", "ru", "sr", "sk", "sl", "es", "sv", "th", "tr", "uk", "vi"};
            List<String> listAllLanguages = Arrays.asList(allLanguages);
            int position = 0;
            // An unlisted device language keeps position 0 ("en"); for example "fr" gives 18, and
            // an unlisted code such as "sw" gives 0.
            if (listAllLanguages.contains(Locale.getDefault().getLanguage())) {
                position = listAllLanguages.indexOf(Locale.getDefault().getLanguage());
            }
            // Locale.getLanguage can report the legacy codes "iw" and "in", so these are mapped to
            // the listed "he" and "id".
            if (Locale.getDefault().getLanguage().equals("iw")) {
                position = listAllLanguages.indexOf("he");
            }
            if (Locale.getDefault().getLanguage().equals("in")) {
                position = listAllLanguages.indexOf("id");
            }
            SharedPreferences settings = getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("LANGUAGE_CODE_INDEX", position);
            editor.apply();
            // The native language code is taken from the same position, so the saved index and
            // code always refer to the same entry.
            String chosenLang = allLanguages[position];
            SharedPreferences nativeLanguageSettings = getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
            SharedPreferences.Editor nativeLanguageEditor = nativeLanguageSettings.edit();
            nativeLanguageEditor.putString("NATIVE_LANGUAGE", chosenLang);
            nativeLanguageEditor.apply();
            SharedPreferences preferences = getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
            SharedPreferences.Editor firstStartEditor = preferences.edit();
            firstStartEditor.putBoolean("FIRST_START", false);
            firstStartEditor.apply();
            // The review gate is set 48 hours ahead; onCreate requests a review once this time has
            // passed.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.HOUR, 48);
            long saveCalendar = c.getTimeInMillis();
            saveRateTime(this.context, saveCalendar);
            // Fixed search keys are written once here, and no shown code path rewrites them.
            SharedPreferences searchDorbenoForeignLanguage = getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
            SharedPreferences.Editor searchDorbenoForeignEditor = searchDorbenoForeignLanguage.edit();
            searchDorbenoForeignEditor.putString("SEARCH_DORBENO_FOREIGN", "lanEl");
            searchDorbenoForeignEditor.apply();
            SharedPreferences searchDorbenoForeignLanguageRom = getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
            SharedPreferences.Editor searchDorbenoForeignRomEditor = searchDorbenoForeignLanguageRom.edit();
            searchDorbenoForeignRomEditor.putString("SEARCH_DORBENO_FOREIGN_ROM", "romEl");
            searchDorbenoForeignRomEditor.apply();
            SharedPreferences searchVocabularyForeignLanguage = getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
            SharedPreferences.Editor searchVocabularyForeignEditor = searchVocabularyForeignLanguage.edit();
            searchVocabularyForeignEditor.putString("SEARCH_VOCABULARY_FOREIGN", "vocLanEl");
            searchVocabularyForeignEditor.apply();
            SharedPreferences searchVocabularyForeignLanguageRom = getSharedPreferences("DORBENO_APP", MODE_PRIVATE);
            SharedPreferences.Editor searchVocabularyForeignRomEditor = searchVocabularyForeignLanguageRom.edit();
            searchVocabularyForeignRomEditor.putString("SEARCH_VOCABULARY_FOREIGN_ROM", "vocRomEl");
            searchVocabularyForeignRomEditor.apply();
            // SettingsActivity is opened after all the first-start values above have been queued
            // with apply.
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else {
            // On later starts, consent information is refreshed. The log line either confirms a
            // test device or shows the hashed device id to register for test ads.
            ConsentInformation consentInformation = ConsentInformation.getInstance(this.context);
            String[] publisherIds = {"pub-0000000000000000"};
            ConsentUpdateListener updateListener = new ConsentUpdateListener(this);
            String logMessage;
            if (consentInformation.isTestDevice()) {
                logMessage = "This request is sent from a test device.";
            } else {
                String deviceId = consentInformation.getHashedDeviceId();
                logMessage = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId + "\") to get test ads on this device.";
            }
            Log.i("ConsentInformation", logMessage);
            // The update runs as a background task, and its result is delivered to
            // ConsentUpdateListener.
            new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, Arrays.asList(publisherIds), updateListener).execute(new Void[0]);
            // A form is built only for a location in the EEA or unknown, and only while
            // CONSENT_STATUS still holds its "NULL" default, that is, while no status has been
            // saved.
            if (ConsentInformation.getInstance(this.context).isRequestLocationInEeaOrUnknown() && this.context.getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getString("CONSENT_STATUS", "NULL").equals("NULL")) {
                URL privacyUrl = null;
                try {
                    // If the URL cannot be parsed, the stack trace is printed and privacyUrl stays
                    // null for the builder.
                    privacyUrl = new URL("http://publisher.example/privacy-policy/");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // The form offers personalized, non-personalized and ad-free choices, with
                // ConsentFormHandler receiving its events; load is then started on the new form.
                ConsentForm.Builder formBuilder = new ConsentForm.Builder(this.context, privacyUrl);
                formBuilder.withListener(new ConsentFormHandler(this));
                formBuilder.withPersonalizedAdsOption();
                formBuilder.withNonPersonalizedAdsOption();
                formBuilder.withAdFreeOption();
                this.consentForm = new ConsentForm(formBuilder, null);
                this.consentForm.load();
            }
        }
        // The grid is rebound on every resume, so its rows are redrawn after returning from
        // another screen such as settings.
        this.adapter.notifyDataSetChanged();
        TextView view = (TextView) findViewById(R.id.vocabularyTextView);
        // Both title lookups use the same index with a default of 0, the same fallback as the
        // first-start branch.
        int languageIndex = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        view.setText(getResources().getStringArray(R.array.vocabularyTitleText)[languageIndex]);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        int titleLanguageIndex = getSharedPreferences("DORBENO_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        supportActionBar.setTitle(getResources().getStringArray(R.array.appName)[titleLanguageIndex]);
        // NATIVE_LANGUAGE sets the resource locale. From Jelly Bean MR1 on, setLocale is used with
        // a lower-cased code; on older versions the locale field is assigned directly.
        // updateConfiguration then applies the change to these Resources.
        String setThisLanguage = this.settingsStore.getString(this.context, "NATIVE_LANGUAGE");
        Locale myLocale = new Locale(setThisLanguage);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(setThisLanguage.toLowerCase()));
        } else {
            conf.locale = myLocale;
        }
        res.updateConfiguration(conf, dm);
        // Re-inflate the menu so its titles follow a language changed in settings.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        // Alphabet and settings items each start their activity. Every item is then passed to the
        // superclass, whose result is returned.
        if (id == R.id.menuAlphabet) {
            intent = new Intent(this, AlphabetActivity.class);
            startActivity(intent);
        } else if (id == R.id.menuSettings) {
            intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
