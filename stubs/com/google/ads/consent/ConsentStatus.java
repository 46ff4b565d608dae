// Stand-in for the Consent SDK's ConsentStatus (com.google.ads.consent.ConsentStatus, 1.0.x).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
