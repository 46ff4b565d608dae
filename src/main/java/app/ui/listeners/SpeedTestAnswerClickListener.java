/*
 * Confirms the frame chosen in the speed test's dialog. It saves frameIndex, makes the matching
 * drawable from frameDrawableNames the foreign word text's background, and then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestSpeed;

public class SpeedTestAnswerClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VocabularyTestSpeed testActivity;

    public SpeedTestAnswerClickListener(VocabularyTestSpeed test, Dialog dialog) {
        this.testActivity = test;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.testActivity.preferences.saveFrameIndex(this.testActivity.context, this.testActivity.frameIndex);
        // The drawable is found by name at run time, so each frameDrawableNames entry must match a
        // drawable resource.
        this.testActivity.foreignWordText.setBackgroundResource(this.testActivity.getResources().getIdentifier(this.testActivity.frameDrawableNames[this.testActivity.frameIndex], "drawable", this.testActivity.getPackageName()));
        this.dialog.dismiss();
    }
}
