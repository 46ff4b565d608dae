package app.dorbeno.core;

import android.app.Dialog;

import com.mivovik.learngreekfree.VocabularyTestListen;

/**
 * Runnable that closes the listen test's record dialog when run. The test passed in is not kept.
 */
public class DialogDismisser implements Runnable {
    public final Dialog dialog;

    public DialogDismisser(VocabularyTestListen test, Dialog dialog) {
        // Only the dialog is stored; run() needs nothing from the test.
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
