/*
 * Confirms a frame picked in a dialog. It saves the test's current frameIndex, applies the
 * matching drawable as the foreign word view's background, and then closes the dialog. frameIndex
 * is the same field that the next and previous image listeners move.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestChoose;

public class ChooseTestAnswerClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final VocabularyTestChoose chooseTest;

    public ChooseTestAnswerClickListener(VocabularyTestChoose chooseTest, Dialog dialog) {
        this.chooseTest = chooseTest;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.chooseTest.preferences.saveFrameIndex(this.chooseTest.context, this.chooseTest.frameIndex);
        // The drawable is looked up by name at run time, so each frameNames entry must match a
        // drawable resource name.
        this.chooseTest.foreignWordView.setBackgroundResource(this.chooseTest.getResources().getIdentifier(this.chooseTest.frameNames[this.chooseTest.frameIndex], "drawable", this.chooseTest.getPackageName()));
        this.dialog.dismiss();
    }
}
