/*
 * Moves the mixed test's shared frameIndex down by one and previews that drawable, mirroring the
 * next image listener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestMixed;

public class MixedPreviousImageListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestMixed testActivity;

    public MixedPreviousImageListener(VocabularyTestMixed testActivity, ImageView imageView) {
        this.testActivity = testActivity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The floor is 0: at index 0 a click does nothing, and from index 4 it moves to 3 and
        // shows frameImageNames[3].
        if (this.testActivity.frameIndex > 0) {
            this.testActivity.frameIndex--;
            this.imageView.setImageResource(this.testActivity.getResources().getIdentifier(this.testActivity.frameImageNames[this.testActivity.frameIndex], "drawable", this.testActivity.getPackageName()));
        }
    }
}
