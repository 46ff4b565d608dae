/*
 * Receives consent info update results for MainActivity. Both the success callback and the failure
 * callback return without acting, so neither the status nor the reason reaches the activity.
 */
package app.ui.listeners;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.mivovik.learngreekfree.MainActivity;

public class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final MainActivity mainActivity;

    public ConsentUpdateListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFailedToUpdateConsentInfo(final String reason) {
    }

    @Override
    public void onConsentInfoUpdated(final ConsentStatus consentStatus) {
    }
}
