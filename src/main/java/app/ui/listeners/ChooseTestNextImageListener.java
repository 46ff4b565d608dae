/*
 * Steps the test's shared frameIndex forward by one and shows that frame in the preview image
 * without saving it. If the answer click listener runs afterwards, it saves and applies whatever
 * index is current.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestChoose;

public class ChooseTestNextImageListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestChoose chooseTest;

    public ChooseTestNextImageListener(VocabularyTestChoose chooseTest, ImageView imageView) {
        this.chooseTest = chooseTest;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Caps frameIndex at length minus 1. With 6 names, index 5 is the last.
        if (this.chooseTest.frameIndex < this.chooseTest.frameNames.length - 1) {
            this.chooseTest.frameIndex++;
            // Example: from index 2 a click moves frameIndex to 3 and shows frameNames[3], looked
            // up by name as a drawable.
            this.imageView.setImageResource(this.chooseTest.getResources().getIdentifier(this.chooseTest.frameNames[this.chooseTest.frameIndex], "drawable", this.chooseTest.getPackageName()));
        }
    }
}
