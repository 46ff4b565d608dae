/*
 * Steps the shared frameIndex back by one and shows that frame in the preview image; it mirrors
 * the next image listener and saves nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.mivovik.learngreekfree.VocabularyTestChoose;

public class ChooseTestPreviousImageListener implements View.OnClickListener {
    public final ImageView imageView;
    public final VocabularyTestChoose chooseTest;

    public ChooseTestPreviousImageListener(VocabularyTestChoose chooseTest, ImageView imageView) {
        this.chooseTest = chooseTest;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The floor is 0: at index 0 a click changes nothing, and from index 3 it moves to 2 and
        // shows frameNames[2].
        if (this.chooseTest.frameIndex > 0) {
            this.chooseTest.frameIndex--;
            this.imageView.setImageResource(this.chooseTest.getResources().getIdentifier(this.chooseTest.frameNames[this.chooseTest.frameIndex], "drawable", this.chooseTest.getPackageName()));
        }
    }
}
