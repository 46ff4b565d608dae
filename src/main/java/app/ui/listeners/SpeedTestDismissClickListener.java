/*
 * Closes the speed test's dialog on click; unlike the answer listener, it neither saves frameIndex
 * nor sets a background.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestSpeed;

public class SpeedTestDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public SpeedTestDismissClickListener(VocabularyTestSpeed test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
