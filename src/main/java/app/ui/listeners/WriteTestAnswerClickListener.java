/*
 * Confirms the frame chosen in the write test's dialog. It saves frameIndex through prefs, makes
 * the named drawable the frame layout's background, and then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.mivovik.learngreekfree.VocabularyTestWrite;

public class WriteTestAnswerClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VocabularyTestWrite writeTest;

    public WriteTestAnswerClickListener(VocabularyTestWrite writeTest, Dialog dialog) {
        this.writeTest = writeTest;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.writeTest.prefs.saveFrameIndex(this.writeTest.context, this.writeTest.frameIndex);
        // frameImageNames[frameIndex] must name a drawable resource, because the lookup is done by
        // name at run time.
        this.writeTest.frameLayout.setBackgroundResource(this.writeTest.getResources().getIdentifier(this.writeTest.frameImageNames[this.writeTest.frameIndex], "drawable", this.writeTest.getPackageName()));
        this.dialog.dismiss();
    }
}
