package app.phrase.list;

import android.view.View;

public class WordTapListener implements View.OnClickListener {

    public final ResultsAdapter adapter;
    public final ResultsAdapter.ResultHolder holder;

    public WordTapListener(ResultsAdapter adapter, ResultsAdapter.ResultHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The position is read from the holder at click time, and the same value picks both the
     * romanization and the playSound argument. This keeps the repeat-tap speed rule tied to the
     * row that was tapped.
     */
    @Override
    public void onClick(View view) {
        ResultsAdapter.playSound(adapter, adapter.romanizations.get(holder.getAdapterPosition()), holder.getAdapterPosition());
    }
}
