/*
 * Confirms a frame picked in a dialog of the mixed test. It saves frameIndex, applies the same
 * named drawable to both the foreign word text and the play layout, and then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestMixed;

public class MixedAnswerClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VocabularyTestMixed testActivity;

    public MixedAnswerClickListener(VocabularyTestMixed test, Dialog dialog) {
        this.testActivity = test;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.testActivity.preferences.saveFrameIndex(this.testActivity.context, this.testActivity.frameIndex);
        // Both backgrounds use frameImageNames[frameIndex], so after a confirm the two views show
        // the same frame.
        this.testActivity.foreignWordText.setBackgroundResource(this.testActivity.getResources().getIdentifier(this.testActivity.frameImageNames[this.testActivity.frameIndex], "drawable", this.testActivity.getPackageName()));
        this.testActivity.playLayout.setBackgroundResource(this.testActivity.getResources().getIdentifier(this.testActivity.frameImageNames[this.testActivity.frameIndex], "drawable", this.testActivity.getPackageName()));
        this.dialog.dismiss();
    }
}
