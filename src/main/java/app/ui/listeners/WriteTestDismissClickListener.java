/*
 * Closes the write test's dialog on click, without saving frameIndex or changing the frame
 * layout's background.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestWrite;

public class WriteTestDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public WriteTestDismissClickListener(VocabularyTestWrite test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
