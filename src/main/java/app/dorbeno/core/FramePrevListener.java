package app.dorbeno.core;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestListen;

/**
 * Moves the listen test frame preview back one step, stopping at the first frame.
 */
public class FramePrevListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestListen listenTest;

    public FramePrevListener(VocabularyTestListen listenTest, ImageView imageView) {
        this.listenTest = listenTest;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // This stops at 0, so frameIndex never goes negative and a click on the first frame does
        // nothing. Only the in-memory index moves; nothing is saved.
        if (this.listenTest.frameIndex > 0) {
            this.listenTest.frameIndex--;
            // Preview only. FrameSelectListener saves the choice.
            this.imageView.setImageResource(this.listenTest.getResources().getIdentifier(this.listenTest.frameImages[this.listenTest.frameIndex], "drawable", this.listenTest.getPackageName()));
        }
    }
}
