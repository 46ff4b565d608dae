package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestMatch;

/**
 * Moves the match test frame preview back one step, stopping at the first frame.
 */
public class FrameBackListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestMatch matchTest;

    public FrameBackListener(VocabularyTestMatch matchTest, ImageView imageView) {
        this.matchTest = matchTest;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // At index 0 a tap does nothing, which keeps frameIndex within frameNames. Each name must
        // be a drawable, because getIdentifier returns 0 for an unknown name and no image is
        // shown.
        if (this.matchTest.frameIndex > 0) {
            this.matchTest.frameIndex--;
            // Preview only. FrameSelectListener saves the choice.
            this.imageView.setImageResource(this.matchTest.getResources().getIdentifier(this.matchTest.frameNames[this.matchTest.frameIndex], "drawable", this.matchTest.getPackageName()));
        }
    }
}
