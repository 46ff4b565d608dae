package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestMatch;

/**
 * Moves the match test frame preview forward one step, stopping at the last frame.
 */
public class FrameNextListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestMatch matchTest;

    public FrameNextListener(VocabularyTestMatch matchTest, ImageView imageView) {
        this.matchTest = matchTest;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The index stops at length - 1, so with 5 frames it ends at 4. With an empty frameNames a
        // non-negative index never moves. An unknown drawable name resolves to id 0 and shows
        // nothing.
        if (this.matchTest.frameIndex < this.matchTest.frameNames.length - 1) {
            this.matchTest.frameIndex++;
            // Preview only. FrameSelectListener saves the choice.
            this.imageView.setImageResource(this.matchTest.getResources().getIdentifier(this.matchTest.frameNames[this.matchTest.frameIndex], "drawable", this.matchTest.getPackageName()));
        }
    }
}
