package app.phrase.list;

import android.view.View;

import app.phrase.model.PhraseRecord;

/**
 * Flips the favorite flag of a phrase between realm.beginTransaction() and realm.commitTransaction(), then rebinds the row so the
 * star icon is updated.
 */
public class ToggleFavoriteListener implements View.OnClickListener {

    public final PhraseAdapter.PhraseViewHolder holder;
    public final PhraseRecord phrase;
    public final PhraseAdapter adapter;
    
    public ToggleFavoriteListener(final PhraseAdapter adapter, final PhraseRecord phrase, final PhraseAdapter.PhraseViewHolder holder) {
        this.adapter = adapter;
        this.phrase = phrase;
        this.holder = holder;
    
    }
    
    public void onClick(View v) {
        adapter.realm.beginTransaction();
        phrase.setFavorite(!phrase.getFavorite());
        adapter.realm.commitTransaction();
       
    
        // deselect also stops the current player and calls notifyItemChanged.
        adapter.deselect(holder.getAdapterPosition());
    
    }
}
