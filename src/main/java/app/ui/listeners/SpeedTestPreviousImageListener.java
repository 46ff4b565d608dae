/*
 * Moves the speed test's shared frameIndex back by one and previews that drawable, mirroring the
 * next image listener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestSpeed;

public class SpeedTestPreviousImageListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestSpeed testActivity;

    public SpeedTestPreviousImageListener(VocabularyTestSpeed testActivity, ImageView imageView) {
        this.testActivity = testActivity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The floor is 0: at index 0 nothing changes, and from index 2 a click moves to 1 and
        // shows frameDrawableNames[1].
        if (this.testActivity.frameIndex > 0) {
            this.testActivity.frameIndex--;
            this.imageView.setImageResource(this.testActivity.getResources().getIdentifier(this.testActivity.frameDrawableNames[this.testActivity.frameIndex], "drawable", this.testActivity.getPackageName()));
        }
    }
}
