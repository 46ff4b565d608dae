/*
 * Continues auto play in the vocabulary list by clicking the play button of the row at the
 * adapter's currentPosition. If that row has no view holder, it turns auto play off instead.
 */
package app.ui.listeners;

import app.phrase.list.PhraseAdapter;
import com.mivovik.learngreekfree.VocabularyActivity;

public class VocabularyAutoClickTask implements Runnable {
    public final VocabularyActivity vocabularyActivity;

    public VocabularyAutoClickTask(VocabularyActivity vocabularyActivity) {
        this.vocabularyActivity = vocabularyActivity;
    }

    @Override
    public void run() {
        // The lookup returns null when that row is not laid out, for example past the end of the
        // list or scrolled out of view; the cast below assumes PhraseAdapter holders.
        if (this.vocabularyActivity.recyclerView.findViewHolderForAdapterPosition(this.vocabularyActivity.adapter.currentPosition) != null) {
            ((PhraseAdapter.PhraseViewHolder) this.vocabularyActivity.recyclerView.findViewHolderForAdapterPosition(this.vocabularyActivity.adapter.currentPosition)).playButton.performClick();
        } else {
            this.vocabularyActivity.setAutoPlay(false);
        }
    }
}
