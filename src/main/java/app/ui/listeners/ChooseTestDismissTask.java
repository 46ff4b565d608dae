/*
 * Closes the dialog when run, with no click needed; like the dismiss click listener, it saves and
 * applies nothing.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.mivovik.learngreekfree.VocabularyTestChoose;

public class ChooseTestDismissTask implements Runnable {
    public final Dialog dialog;

    public ChooseTestDismissTask(VocabularyTestChoose test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
