/*
 * Handles a tap that selects a phrase row. It ends auto-play and tells the callback, records the
 * row as the adapter's position, and plays the row's sound. When foreign text is hidden, it moves
 * the revealed text from the previously revealed row to this one. All shared state lives on the
 * adapter. This listener keeps only the holder, record, settings, selector and language code given
 * at construction.
 */
package app.phrase.list;

import android.view.View;

import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

public class PhraseSelectListener implements View.OnClickListener {

    public final PhraseAdapter.PhraseViewHolder holder;
    public final PhraseRecord phrase;
    public final LanguageStringSelector translator;
    public final String languageCode;
    public final PhraseAdapter owner;
    public final SettingsStore settings;

    public PhraseSelectListener(final PhraseAdapter owner, final PhraseAdapter.PhraseViewHolder holder, final PhraseRecord phrase, final SettingsStore settings, final LanguageStringSelector translator, final String languageCode) {
        this.owner = owner;
        this.holder = holder;
        this.phrase = phrase;
        this.settings = settings;
        this.translator = translator;
        this.languageCode = languageCode;
    }
    
    public void onClick(View v) {
        // Exits the auto-play state and notifies the callback at most once per change.
        if (owner.autoPlaying){
            owner.autoPlaying = false;
            // The callback may be null, and it is told at most once, because the flag has already
            // been cleared above.
            if(owner.callback != null) {
                owner.callback.onPhraseSelected();
            }
        }
    
        // position is written before playSound, although the instance playSound reads
        // selectedPosition rather than position.
        owner.position = holder.getAdapterPosition();
        // autoPlaying was just cleared, so the instance playSound takes its 1.0 branch on every
        // tap through this listener.
        owner.playSound(phrase.getSoundName(), holder.getAdapterPosition());
    
        if (settings.isForeignTextHidden(owner.context)) {
            // Example: with row 2 revealed, tapping row 6 rebinds and empties row 2, fills row 6,
            // and sets lastPosition to 6.
            if (owner.lastPosition != holder.getAdapterPosition()) {
                owner.deselect(owner.lastPosition);
                holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));
                owner.lastPosition = holder.getAdapterPosition();
            } else if (owner.lastPosition == holder.getAdapterPosition() && holder.foreignText.getText().equals("")) {
                holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));
            }
        }
    
    }
}
