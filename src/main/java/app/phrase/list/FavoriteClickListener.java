/*
 * Toggles a phrase's favorite flag in the Realm database when its favorite control is tapped, then
 * asks the list to redraw that row.
 */
package app.phrase.list;

import android.view.View;

import app.phrase.model.LanguageScriptStrings;

public class FavoriteClickListener implements View.OnClickListener {

    public final DorbenoAdapter adapter;
    public final LanguageScriptStrings phrase;
    public final DorbenoAdapter.PhraseViewHolder holder;

    public FavoriteClickListener(DorbenoAdapter adapter, LanguageScriptStrings phrase, DorbenoAdapter.PhraseViewHolder holder) {

        this.adapter = adapter;
        this.phrase = phrase;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The write sits between realm.beginTransaction() and commitTransaction(), which must stay paired.
        adapter.realm.beginTransaction();
        phrase.setFavorite(!phrase.isFavorite());
        adapter.realm.commitTransaction();
        // Rebinding the row at its current position makes the view show the flipped flag.
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
