/*
 * Closes the dialog on click without saving frameIndex or changing any background, so a frame
 * browsed with the image listeners is neither saved nor applied.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestChoose;

public class ChooseTestDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public ChooseTestDismissClickListener(VocabularyTestChoose test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
