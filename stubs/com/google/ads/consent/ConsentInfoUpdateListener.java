// Stand-in for the Consent SDK's ConsentInfoUpdateListener (com.google.ads.consent, 1.0.x); a and b are the
// obfuscated onFailedToUpdateConsentInfo and onConsentInfoUpdated the app overrides.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(String reason);

    void b(ConsentStatus consentStatus);
}
