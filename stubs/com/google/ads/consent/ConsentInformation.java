// Stand-in for the Consent SDK's ConsentInformation (com.google.ads.consent, 1.0.x). There is no consent
// server: the location stays unknown, so isRequestLocationInEeaOrUnknown() is true, and the status is kept in
// the app's SharedPreferences file "mobileads_consent".
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class ConsentInformation {
    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static ConsentInformation getInstance(Context context) {
        // Each call gives a new object here, unlike the SDK's single shared instance; the status
        // is shared only through the preferences file.
        return new ConsentInformation(context);
    }

    public boolean isTestDevice() {
        return false;
    }

    /** Upper-case MD5 of ANDROID_ID ("emulator" when there is none). */
    public String getHashedDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return id;
        }
    }

    /** With no server the location is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs().getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs().edit().putString("consent_status", status.name()).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    /** The update request; with no network it reports the stored status to its listener on the main thread. */
    public static class ConsentInfoUpdateTask {
        private final ConsentInformation info;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> publisherIds,
                ConsentInfoUpdateListener listener) {
            this.info = info;
            this.listener = listener;
        }

        public void execute(Void... params) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(info.getConsentStatus()));
        }
    }
}
