/*
 * Plays a phrase's sound when its sound row is tapped and, while foreign text is hidden, reveals
 * that row using the adapter's previousIndex. It shares DorbenoAdapter's tappedPosition and
 * previousIndex with the other phrase handlers, but it neither reads the adapter's listener nor
 * calls it.
 */
package app.phrase.list;

import android.view.View;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Sound-row tap handler. Unlike the others it increments tappedPosition and never clears autoPlaying.
 */
public class PhraseSoundRowClickListener implements View.OnClickListener {

    public final DorbenoAdapter adapter;
    public final LanguageScriptStrings phrase;
    public final DorbenoAdapter.PhraseViewHolder holder;
    public final SettingsStore settings;
    public final LanguageStringSelector translator;
    public final String languageCode;

    public PhraseSoundRowClickListener(DorbenoAdapter adapter, LanguageScriptStrings phrase, DorbenoAdapter.PhraseViewHolder holder, SettingsStore settings, LanguageStringSelector translator, String languageCode) {
        this.adapter = adapter;
        this.phrase = phrase;
        this.holder = holder;
        this.settings = settings;
        this.translator = translator;
        this.languageCode = languageCode;
    }

    @Override
    public void onClick(View v) {

        // Here tappedPosition is incremented, whereas the other listeners overwrite it with the row
        // index.
        adapter.tappedPosition++;
        // The sound is chosen from phrase.getSoundName() and the row's current position, not from
        // tappedPosition.
        DorbenoAdapter.playSound(adapter, phrase.getSoundName(), holder.getAdapterPosition());

            if (settings.isForeignTextHidden(adapter.context)) {

                // Example: with previousIndex 2, a tap on row 4 rebinds row 2 via
                // notifyItemChanged, row 4 gets its foreign text and romanization, and
                // previousIndex becomes 4.
                if (adapter.previousIndex != holder.getAdapterPosition()) {

                    adapter.notifyItemChanged(adapter.previousIndex);
                    holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                    holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));

                    adapter.previousIndex = holder.getAdapterPosition();

                } else if (adapter.previousIndex == holder.getAdapterPosition() && holder.foreignText.getText().equals("")) {

                    // Same row with an empty foreign field, such as after a rebind, so both texts
                    // are set again; a row already showing its text is left as it is.
                    holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                    holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));

                }
            }
    }
}
