/*
 * Closes the speed test's dialog when run, with no click, and saves or applies nothing.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.mivovik.learngreekfree.VocabularyTestSpeed;

public class SpeedTestDismissTask implements Runnable {
    public final Dialog dialog;

    public SpeedTestDismissTask(VocabularyTestSpeed test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
