/*
 * Reacts to callbacks from the ads consent library's form. When loading ends, it shows the form
 * held by MainActivity. When the form closes, it turns the chosen status into a string in the
 * app's private preferences. An unknown status also opens a store page in a viewer activity.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.mivovik.learngreekfree.MainActivity;

/**
 * Handles consent form callbacks. It stores the chosen status under CONSENT_STATUS in the
 * DORBENO_APP preferences, and shows the form once it has loaded.
 */
public class ConsentFormHandler extends ConsentFormListener {

    /**
     * Supplies the context for preferences, the consentForm to show, and startActivity for the
     * store page.
     */
    public final MainActivity mainActivity;

    @Override
    public void onConsentFormError(final String errorDescription) {
    }

    @Override
    public void onConsentFormOpened() {
    }

    public ConsentFormHandler(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onConsentFormClosed(final ConsentStatus consentStatus, final Boolean userPrefersAdFree) {
        // UNKNOWN is stored as PERSONALIZED, like the final else branch, so NON_PERSONALIZED is
        // the only status saved as itself.
        if (consentStatus == ConsentStatus.UNKNOWN) {
            final SharedPreferences.Editor editor = this.mainActivity.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
            editor.putString("CONSENT_STATUS", "PERSONALIZED");
            editor.apply();
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.mivovik.learngreek");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it, and
            // NEW_DOCUMENT together with MULTIPLE_TASK starts it in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                this.mainActivity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // If no activity accepts the flagged intent, the same address is tried once more
                // as a plain view intent without flags; if that also fails, the stack trace is
                // printed and nothing else happens.
                try {
                    Uri fallbackUri = Uri.parse("https://play.google.com/store/apps/details?id=com.mivovik.learngreek");
                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, fallbackUri);
                    this.mainActivity.startActivity(fallbackIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            final SharedPreferences.Editor editor = this.mainActivity.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
            editor.putString("CONSENT_STATUS", "NON_PERSONALIZED");
            editor.apply();
        } else {
            final SharedPreferences.Editor editor = this.mainActivity.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
            editor.putString("CONSENT_STATUS", "PERSONALIZED");
            editor.apply();
        }
    }

    @Override
    public void onConsentFormLoaded() {
        // A form shown for an activity that is going away would have no live window to attach to,
        // so a load that finishes late is ignored.
        if (!this.mainActivity.isFinishing()) {
            this.mainActivity.consentForm.show();
        }
    }
}
