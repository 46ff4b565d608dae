/*
 * Closes the write test's dialog when run, with no click, and saves or applies nothing.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.mivovik.learngreekfree.VocabularyTestWrite;

public class WriteTestDismissTask implements Runnable {

    public final Dialog dialog;

    public WriteTestDismissTask(VocabularyTestWrite test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
