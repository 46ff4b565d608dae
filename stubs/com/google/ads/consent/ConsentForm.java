// Stand-in for the Consent SDK's ConsentForm and ConsentForm.Builder (com.google.ads.consent, 1.0.x). The form
// is a plain AlertDialog listing the chosen options; the choice is stored in ConsentInformation and reported
// through the listener's onConsentFormClosed(status, adFree).
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Builder builder;
    public AlertDialog dialog;

    /** The SDK's private constructor (with its synthetic accessor argument), called in place of build(). */
    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    /** Nothing to fetch, so the listener hears onConsentFormLoaded on the main thread. */
    public void load() {
        // The SDK loads its form page from the network and can report onConsentFormError; this
        // stub never reports an error.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.listener != null) {
                builder.listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        final List<String> labels = new ArrayList<>();
        final List<ConsentStatus> statuses = new ArrayList<>();
        if (builder.personalized) {
            labels.add("Personalized ads");
            statuses.add(ConsentStatus.PERSONALIZED);
        }
        if (builder.nonPersonalized) {
            labels.add("Non-personalized ads");
            statuses.add(ConsentStatus.NON_PERSONALIZED);
        }
        if (builder.adFree) {
            labels.add("Ad-free version");
            statuses.add(null);
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ad consent")
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    boolean adFree = statuses.get(which) == null;
                    ConsentStatus status = adFree ? ConsentStatus.UNKNOWN : statuses.get(which);
                    ConsentInformation.getInstance(builder.context).setConsentStatus(status);
                    if (builder.listener != null) {
                        builder.listener.onConsentFormClosed(status, adFree);
                    }
                })
                .create();
        dialog.show();
        if (builder.listener != null) {
            builder.listener.onConsentFormOpened();
        }
    }

    public static class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener;
        boolean personalized;
        boolean nonPersonalized;
        boolean adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }
    }
}
