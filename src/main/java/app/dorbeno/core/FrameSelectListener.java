package app.dorbeno.core;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestListen;

/**
 * Saves the chosen frame for the listen test, sets it as the layout background and closes the
 * dialog.
 */
public class FrameSelectListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VocabularyTestListen listenTest;

    public FrameSelectListener(VocabularyTestListen listenTest, Dialog dialog) {
        this.listenTest = listenTest;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The saved index and the background both come from the same frameIndex, so the stored
        // frame matches the one shown. apply() finishes the write in the background.
        this.listenTest.preferences.saveFrameIndex(this.listenTest.context, this.listenTest.frameIndex);
        this.listenTest.frameLayout.setBackgroundResource(this.listenTest.getResources().getIdentifier(this.listenTest.frameImages[this.listenTest.frameIndex], "drawable", this.listenTest.getPackageName()));
        // The dialog is dismissed only after both steps, so it closes on the chosen frame.
        this.dialog.dismiss();
    }
}
