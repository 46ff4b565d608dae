// Stand-in for the Consent SDK's ConsentFormListener (com.google.ads.consent, 1.0.x); a, b, c, d are the
// obfuscated onConsentFormClosed, onConsentFormError, onConsentFormLoaded, onConsentFormOpened.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void b(String reason) {
    }

    public void c() {
    }

    public void d() {
    }
}
