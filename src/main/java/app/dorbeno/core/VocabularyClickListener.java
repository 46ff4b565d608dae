/*
 * Click handler that keeps one MainActivity reference and uses it both as the Intent's context and
 * to start the next screen.
 */
package app.dorbeno.core;

import android.content.Intent;
import android.view.View;

import com.mivovik.learngreekfree.MainActivity;
import com.mivovik.learngreekfree.MainVocabulary;

/**
 * The main screen's vocabulary link: opens the vocabulary groups screen.
 */
public class VocabularyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public VocabularyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No extras are added, so MainVocabulary starts with no input from this screen.
        activity.startActivity(new Intent(activity, MainVocabulary.class));
    }
}
