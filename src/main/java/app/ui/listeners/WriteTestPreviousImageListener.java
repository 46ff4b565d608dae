/*
 * Moves the write test's shared frameIndex back by one and previews that drawable, mirroring the
 * next image listener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestWrite;

public class WriteTestPreviousImageListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestWrite writeTest;

    public WriteTestPreviousImageListener(VocabularyTestWrite writeTest, ImageView imageView) {
        this.writeTest = writeTest;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The floor is 0: at index 0 a click changes nothing, and from index 5 it moves to 4 and
        // shows frameImageNames[4].
        if (this.writeTest.frameIndex > 0) {
            this.writeTest.frameIndex--;
            this.imageView.setImageResource(this.writeTest.getResources().getIdentifier(this.writeTest.frameImageNames[this.writeTest.frameIndex], "drawable", this.writeTest.getPackageName()));
        }
    }
}
