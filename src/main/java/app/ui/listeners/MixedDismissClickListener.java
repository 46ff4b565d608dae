/*
 * Closes the mixed test's dialog on click, so a frame browsed with the image listeners is neither
 * saved nor applied.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestMixed;

public class MixedDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public MixedDismissClickListener(VocabularyTestMixed test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
