package app.ui.listeners;

import app.phrase.list.DorbenoAdapter;
import com.mivovik.learngreekfree.DorbenoActivity;

/**
 * Continues dorbeno auto play by clicking the play button of the current row.
 */
public class DorbenoAutoClickTask implements Runnable {
    public final DorbenoActivity dorbenoActivity;

    public DorbenoAutoClickTask(DorbenoActivity dorbenoActivity) {
        this.dorbenoActivity = dorbenoActivity;
    }

    @Override
    public void run() {
        // findViewHolderForAdapterPosition returns null when the row at currentPosition has no view holder, for example past the
        // end. In that case auto play is switched off instead of clicking.
        if (this.dorbenoActivity.recyclerView.findViewHolderForAdapterPosition(this.dorbenoActivity.adapter.currentPosition) != null) {
            ((DorbenoAdapter.PhraseViewHolder) this.dorbenoActivity.recyclerView.findViewHolderForAdapterPosition(this.dorbenoActivity.adapter.currentPosition)).playButton.performClick();
        } else {
            this.dorbenoActivity.setAutoPlay(false);
        }
    }
}
