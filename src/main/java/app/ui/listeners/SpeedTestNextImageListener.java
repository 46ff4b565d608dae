/*
 * Advances the speed test's shared frameIndex by one and previews that drawable. If the answer
 * listener runs afterwards, it saves and applies whatever index is current.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestSpeed;

public class SpeedTestNextImageListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestSpeed testActivity;

    public SpeedTestNextImageListener(VocabularyTestSpeed testActivity, ImageView imageView) {
        this.testActivity = testActivity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Upper bound is length minus 1. With 6 names, index 5 is last and further clicks do
        // nothing.
        if (this.testActivity.frameIndex < this.testActivity.frameDrawableNames.length - 1) {
            this.testActivity.frameIndex++;
            // Example: from index 1 a click makes frameIndex 2 and shows frameDrawableNames[2],
            // looked up by name as a drawable.
            this.imageView.setImageResource(this.testActivity.getResources().getIdentifier(this.testActivity.frameDrawableNames[this.testActivity.frameIndex], "drawable", this.testActivity.getPackageName()));
        }
    }
}
