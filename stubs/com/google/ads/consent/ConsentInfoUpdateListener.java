// Stand-in for the Consent SDK's ConsentInfoUpdateListener (com.google.ads.consent, 1.0.x).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onFailedToUpdateConsentInfo(String reason);

    void onConsentInfoUpdated(ConsentStatus consentStatus);
}
