package app.phrase.list;

import android.view.View;

import app.phrase.model.PhraseRecord;

/**
 * Flips the favorite flag of a phrase between owner.beginTransaction() and owner.commitTransaction(), then rebinds the row so the
 * star icon is updated.
 */
public class ToggleFavoriteListener implements View.OnClickListener {

    public final PhraseAdapter.PhraseViewHolder holder;
    public final PhraseRecord phrase;
    public final PhraseAdapter owner;
    
    public ToggleFavoriteListener(final PhraseAdapter owner, final PhraseRecord phrase, final PhraseAdapter.PhraseViewHolder holder) {
        this.owner = owner;
        this.phrase = phrase;
        this.holder = holder;
    
    }
    
    public void onClick(View v) {
        owner.owner.beginTransaction();
        phrase.setFavorite(!phrase.getFavorite());
        owner.owner.commitTransaction();
       
    
        // deselect also stops the current player and calls notifyItemChanged.
        owner.deselect(holder.getAdapterPosition());
    
    }
}
