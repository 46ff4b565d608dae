package app.dorbeno.core;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestListen;

/**
 * Closes the listen test's frame dialog without saving. The test activity is not kept.
 */
public class FrameCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public FrameCloseListener(VocabularyTestListen test, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // frameIndex is not touched, so a frame that was previewed but not selected stays in the
        // test's field.
        dialog.dismiss();
    }
}
