package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestMatch;

/**
 * Saves the chosen frame for all tests and closes the match test's frame dialog. The match screen
 * itself shows no frame.
 */
public class FrameSelectListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VocabularyTestMatch matchTest;

    public FrameSelectListener(VocabularyTestMatch matchTest, Dialog dialog) {
        this.matchTest = matchTest;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This saves whatever index Back and Next last previewed, before the dialog is dismissed.
        // Closing the dialog any other way keeps the earlier saved frame.
        this.matchTest.settings.saveFrameIndex(this.matchTest.context, this.matchTest.frameIndex);
        this.dialog.dismiss();
    }
}
