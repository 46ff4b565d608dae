/*
 * Moves the mixed test's shared frameIndex up by one and previews that drawable in the image view;
 * nothing is saved unless the answer listener runs.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestMixed;

public class MixedNextImageListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestMixed testActivity;

    public MixedNextImageListener(VocabularyTestMixed testActivity, ImageView imageView) {
        this.testActivity = testActivity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Keeps frameIndex at most length minus 1. With 6 names, index 5 is the last, and a click
        // there does nothing.
        if (this.testActivity.frameIndex < this.testActivity.frameImageNames.length - 1) {
            this.testActivity.frameIndex++;
            // Example: from index 0 a click makes frameIndex 1 and shows frameImageNames[1],
            // looked up by name as a drawable.
            this.imageView.setImageResource(this.testActivity.getResources().getIdentifier(this.testActivity.frameImageNames[this.testActivity.frameIndex], "drawable", this.testActivity.getPackageName()));
        }
    }
}
