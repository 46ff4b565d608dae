package app.ui.listeners;

import android.app.Dialog;

import com.mivovik.learngreekfree.VocabularyTestMatch;

/**
 * Runnable that closes the match test's record dialog when run. The test passed in is not kept.
 */
public class DismissDialogTask implements Runnable {
    public final Dialog dialog;

    public DismissDialogTask(VocabularyTestMatch test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Dismissing a dialog that is not showing does nothing, so running this twice is harmless.
        dialog.dismiss();
    }
}
