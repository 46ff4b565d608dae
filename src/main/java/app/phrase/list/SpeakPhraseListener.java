/*
 * Handles a tap that speaks a phrase row's sound. It first ends auto-play and notifies the
 * callback, then sets the adapter's position to the row and plays the sound. When foreign text is
 * hidden, it rebinds the previously revealed row and fills in this one. All state it changes lives
 * on the owning adapter, and its constructor arguments never change.
 */
package app.phrase.list;

import android.view.View;

import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

public class SpeakPhraseListener implements View.OnClickListener {

    public final PhraseAdapter.PhraseViewHolder holder;
    public final PhraseRecord phrase;
    public final LanguageStringSelector translator;
    public final String languageCode;
    public final PhraseAdapter owner;
    public final SettingsStore settings;

    public SpeakPhraseListener(final PhraseAdapter owner, final PhraseAdapter.PhraseViewHolder holder, final PhraseRecord phrase, final SettingsStore settings, final LanguageStringSelector translator, final String languageCode) {
        this.owner = owner;
        this.holder = holder;
        this.phrase = phrase;
        this.settings = settings;
        this.translator = translator;
        this.languageCode = languageCode;
    }
    
    public void onClick(View v) {
        // Clears the adapter's autoPlaying flag and notifies the callback once before starting new
        // playback.
        if (owner.autoPlaying){
            owner.autoPlaying = false;
            // The null check allows an adapter built without a callback.
            if(owner.callback != null) {
                owner.callback.onPhraseSelected();
            }
        }
    
        // position holds the last row spoken through this listener. The speed choice in playSound
        // is based on selectedPosition, not on this field.
        owner.position = holder.getAdapterPosition();
        // Because autoPlaying was cleared just above, playSound chooses 1.0 speed here every time.
        owner.playSound(phrase.getSoundName(), holder.getAdapterPosition());
    
        if (settings.isForeignTextHidden(owner.context)) {
            if (owner.lastPosition != holder.getAdapterPosition()) {
                // Worked example: with lastPosition at 0, tapping row 3 rebinds row 0, fills row
                // 3's foreign text and romanization, and sets lastPosition to 3.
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
