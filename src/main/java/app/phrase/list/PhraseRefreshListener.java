/*
 * Handles a tap on a row's play area. It plays the row's sound through the adapter's instance
 * playSound and, when foreign text is hidden, reveals this row and rebinds the row revealed
 * before. The adapter's position counter goes up by one rather than being set to this row. Because
 * autoPlaying is left as it is, a repeated row during auto-play can still play at 0.6 speed.
 */
package app.phrase.list;

import android.view.View;

import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Handler for the replay button: it replays the row's sound and reveals the texts like the tap
 * handlers, but does not touch the auto-play state or the callback.
 */
public class PhraseRefreshListener implements View.OnClickListener {

    public final PhraseAdapter.PhraseViewHolder holder;
    public final PhraseRecord phrase;
    public final String languageCode;
    public final LanguageStringSelector translator;
    public final PhraseAdapter owner;
    public final SettingsStore settings;

    public PhraseRefreshListener(final PhraseAdapter owner, final PhraseRecord phrase, final PhraseAdapter.PhraseViewHolder holder, final SettingsStore settings, final LanguageStringSelector translator, final String languageCode) {
        this.owner = owner;
        this.phrase = phrase;
        this.holder = holder;
        this.settings = settings;
        this.translator = translator;
        this.languageCode = languageCode;
    }

    public void onClick(View v) {
        // The counter is incremented rather than assigned, while the tap listeners set it to the
        // tapped row.
        owner.position++;
        // The row index is read at tap time, and playSound compares it with selectedPosition to
        // pick the speed.
        owner.playSound(phrase.getSoundName(), holder.getAdapterPosition());

        if (settings.isForeignTextHidden(owner.context)){
            if (owner.lastPosition != holder.getAdapterPosition()){
                // deselect rebinds the row revealed before, which empties its text again in hidden
                // mode.
                owner.deselect(owner.lastPosition);
                holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));
                // lastPosition is updated only when the row changes. The same-row branch leaves it
                // as it is.
                owner.lastPosition = holder.getAdapterPosition();
            }else if (owner.lastPosition == holder.getAdapterPosition()){
                // The texts are refilled only if a rebind emptied them since the last reveal.
                if(holder.foreignText.getText().equals("")) {
                    holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                    holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));
                }
            }
        }

    }
}
