/*
 * Handles a share tap on a phrase row. It ends auto-play and tells the callback, reveals the row's
 * foreign text when that text is hidden, and then sends the phrase through a plain-text
 * ACTION_SEND intent. Nothing is played and the adapter's position is left unchanged. The shared
 * state it touches is lastPosition and, through deselect, the player and the previously revealed
 * row.
 */
package app.phrase.list;

import android.content.Intent;
import android.view.View;

import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

public class SharePhraseListener implements View.OnClickListener {

    public final PhraseAdapter.PhraseViewHolder holder;
    public final PhraseRecord phrase;
    public final LanguageStringSelector translator;
    public final String foreignLanguageCode;
    public final PhraseAdapter owner;
    public final SettingsStore settings;
    /**
     * The native code is used only for the first line of the shared text. The reveal steps use the
     * foreign code.
     */
    public final String nativeLanguageCode;
    
    public SharePhraseListener(final PhraseAdapter owner, final SettingsStore settings, final PhraseAdapter.PhraseViewHolder holder, final LanguageStringSelector translator, final PhraseRecord phrase, final String foreignLanguageCode, final String nativeLanguageCode) {
        this.owner = owner;
        this.settings = settings;
        this.holder = holder;
        this.translator = translator;
        this.phrase = phrase;
        this.foreignLanguageCode = foreignLanguageCode;
        this.nativeLanguageCode = nativeLanguageCode;
    
    }
    
    public void onClick(View v) {
        // Leaves the auto-play state first, as the other row handlers do; no sound is played here.
        if (owner.autoPlaying){
            // The flag is cleared before the callback runs, so the callback sees auto-play as
            // already off.
            owner.autoPlaying = false;
            if(owner.callback != null) {
                owner.callback.onPhraseSelected();
            }
        }
    
    
        if (settings.isForeignTextHidden(owner.context)) {
            if (owner.lastPosition != holder.getAdapterPosition()) {
                // deselect also stops the shared player, so a sound still playing ends when a
                // different row is revealed.
                owner.deselect(owner.lastPosition);
                holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguageCode));
                // lastPosition is updated only when the revealed row changes.
                owner.lastPosition = holder.getAdapterPosition();
            } else if (owner.lastPosition == holder.getAdapterPosition() && holder.foreignText.getText().equals("")) {
                // The same row is refilled only if a rebind emptied it.
                holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguageCode));
            }
        }
    
    
        // The message is the phrase in the native language on the first line and in the foreign
        // language on the second.
        String sendString = translator.getLocalizedText(phrase, nativeLanguageCode) +
                "\n"
                + translator.getLocalizedText(phrase, foreignLanguageCode);
    
        // Example: native "A" and foreign "B" give "A\nB". Unlike the share step inside the
        // adapter, no romanization line is added.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, sendString);
        shareIntent.setType("text/plain");
    
        // The intent is started from the adapter's context with the text in EXTRA_TEXT and type
        // text/plain.
        owner.context.startActivity(shareIntent);
    }
}
