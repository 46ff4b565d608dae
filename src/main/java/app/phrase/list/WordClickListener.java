/*
 * Plays the sound for a tapped result row: on each click it reads the holder's current adapter
 * position and passes that row's romanization and the position to ResultsAdapter.playSound.
 */
package app.phrase.list;

import android.view.View;

public class WordClickListener implements View.OnClickListener {

    public final ResultsAdapter adapter;
    public final ResultsAdapter.ResultHolder holder;

    public WordClickListener(ResultsAdapter adapter, ResultsAdapter.ResultHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ResultsAdapter.playSound(adapter, adapter.romanizations.get(holder.getAdapterPosition()), holder.getAdapterPosition());
    }
}
