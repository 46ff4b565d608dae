/*
 * Closes the mixed test's dialog when run, without a click, and saves or applies no frame.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.mivovik.learngreekfree.VocabularyTestMixed;

public class MixedDialogDismissTask implements Runnable {
    public final Dialog dialog;

    public MixedDialogDismissTask(VocabularyTestMixed test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
