/*
 * Advances the write test's shared frameIndex by one and previews that drawable. If the answer
 * listener runs afterwards, it saves and applies whatever index is current.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestWrite;

public class WriteTestNextImageListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestWrite writeTest;

    public WriteTestNextImageListener(VocabularyTestWrite writeTest, ImageView imageView) {
        this.writeTest = writeTest;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Caps frameIndex at length minus 1. With 6 names, index 5 is the last.
        if (this.writeTest.frameIndex < this.writeTest.frameImageNames.length - 1) {
            this.writeTest.frameIndex++;
            // Example: from index 3 a click makes frameIndex 4 and shows frameImageNames[4],
            // looked up by name as a drawable.
            this.imageView.setImageResource(this.writeTest.getResources().getIdentifier(this.writeTest.frameImageNames[this.writeTest.frameIndex], "drawable", this.writeTest.getPackageName()));
        }
    }
}
