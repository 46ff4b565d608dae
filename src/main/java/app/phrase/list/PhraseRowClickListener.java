/*
 * Row-wide tap handler that reads and writes four fields of DorbenoAdapter. autoPlaying and
 * listener control stopping a run, tappedPosition takes the row index, and previousIndex marks the
 * one row whose text is shown while foreign text is hidden. The sound comes from
 * DorbenoAdapter.playSound, keyed by the phrase's sound name and the current row position.
 */
package app.phrase.list;

import android.view.View;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Row-level tap handler that behaves exactly like PhraseClickListener: it ends auto-play, records the
 * row, plays the sound and reveals the text.
 */
public class PhraseRowClickListener implements View.OnClickListener {

    public final DorbenoAdapter adapter;
    public final DorbenoAdapter.PhraseViewHolder holder;
    public final LanguageScriptStrings phrase;
    public final SettingsStore settings;
    public final LanguageStringSelector translator;
    public final String languageCode;

    public PhraseRowClickListener(DorbenoAdapter adapter, DorbenoAdapter.PhraseViewHolder holder, LanguageScriptStrings phrase, SettingsStore settings, LanguageStringSelector translator, String languageCode) {
        this.adapter = adapter;
        this.holder = holder;
        this.phrase = phrase;
        this.settings = settings;
        this.translator = translator;
        this.languageCode = languageCode;
    }

    @Override
    public void onClick(View v) {

        if (adapter.autoPlaying) {

            // Cleared before the listener call, so a second tap during the same run does not call
            // onPhraseAction again.
            adapter.autoPlaying = false;

            if (adapter.listener != null) {

                adapter.listener.onPhraseAction();
            }
        }

        adapter.tappedPosition = holder.getAdapterPosition();
        DorbenoAdapter.playSound(adapter, phrase.getSoundName(), holder.getAdapterPosition());

        if (settings.isForeignTextHidden(adapter.context)) {

            // A different row was revealed before: notifyItemChanged(previousIndex) has the
            // adapter rebind that old row, then this row gets its text and becomes previousIndex.
            if (adapter.previousIndex != holder.getAdapterPosition()) {

                adapter.notifyItemChanged(adapter.previousIndex);
                holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));

                adapter.previousIndex = holder.getAdapterPosition();

            } else if (adapter.previousIndex == holder.getAdapterPosition() && holder.foreignText.getText().equals("")) {

                // Same row with an empty foreign field: the text is filled in again and no other
                // row is touched.
                holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));

            }
        }
    }
}
