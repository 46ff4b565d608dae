/*
 * Closes the match test's dialog on click; it reads and changes no state of the test, only the
 * dialog it was given.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestMatch;

public class MatchDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public MatchDismissClickListener(VocabularyTestMatch test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
