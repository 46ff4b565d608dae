package app.dorbeno.core;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestListen;

/**
 * Moves the listen test frame preview forward one step, stopping at the last frame.
 */
public class FrameNextListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestListen listenTest;

    public FrameNextListener(VocabularyTestListen listenTest, ImageView imageView) {
        this.listenTest = listenTest;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // This keeps frameIndex within frameImages: with six images it stops at 5 and further
        // clicks do nothing. An empty array never passes while frameIndex is 0 or more.
        if (this.listenTest.frameIndex < this.listenTest.frameImages.length - 1) {
            this.listenTest.frameIndex++;
            // Preview only. FrameSelectListener saves the choice.
            this.imageView.setImageResource(this.listenTest.getResources().getIdentifier(this.listenTest.frameImages[this.listenTest.frameIndex], "drawable", this.listenTest.getPackageName()));
        }
    }
}
