package app.phrase.list;

import android.view.View;

import app.phrase.model.LanguageScriptStrings;

/**
 * Flips the favorite flag and rebinds only this row so its icon updates.
 */
public class FavoriteClickListener implements View.OnClickListener {

    public final DorbenoAdapter activity;
    public final LanguageScriptStrings phrase;
    public final DorbenoAdapter.PhraseViewHolder holder;

    public FavoriteClickListener(DorbenoAdapter activity, LanguageScriptStrings phrase, DorbenoAdapter.PhraseViewHolder holder) {

        this.activity = activity;
        this.phrase = phrase;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The write sits between lifecycleOwner.beginTransaction() and commitTransaction(), which must stay paired.
        activity.lifecycleOwner.beginTransaction();
        phrase.setFavorite(!phrase.isFavorite());
        activity.lifecycleOwner.commitTransaction();
        // Rebinding uses the current adapter position, not the one from bind time.
        activity.notifyItemChanged(holder.getAdapterPosition());
    }
}
