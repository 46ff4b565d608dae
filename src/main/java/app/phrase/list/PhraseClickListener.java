/*
 * Responds to a tap on a phrase by updating shared state on DorbenoAdapter, then playing and
 * possibly revealing that phrase. autoPlaying and listener decide whether an auto-play run is
 * stopped, and tappedPosition records the tapped row. previousIndex remembers which row's text is
 * revealed while foreign text is hidden. PhraseRowClickListener and PhraseTextClickListener repeat
 * the same sequence, so the three stay in step only if they are edited together.
 */
package app.phrase.list;

import android.view.View;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Tap handler for a phrase. It clears autoPlaying (notifying the listener once), records the row, plays
 * its sound, and in hidden mode reveals this row's text.
 */
public class PhraseClickListener implements View.OnClickListener {

    public final DorbenoAdapter adapter;
    public final DorbenoAdapter.PhraseViewHolder holder;
    public final LanguageScriptStrings phrase;
    public final SettingsStore settings;
    public final LanguageStringSelector translator;
    public final String languageCode;

    public PhraseClickListener(DorbenoAdapter adapter, DorbenoAdapter.PhraseViewHolder holder, LanguageScriptStrings phrase, SettingsStore settings, LanguageStringSelector translator, String languageCode) {
        this.adapter = adapter;
        this.holder = holder;
        this.phrase = phrase;
        this.settings = settings;
        this.translator = translator;
        this.languageCode = languageCode;
    }

    @Override
    public void onClick(View v) {

        // onPhraseAction fires only on the first tap after auto-play starts, because autoPlaying is cleared before
        // the call.
        if (adapter.autoPlaying) {

            adapter.autoPlaying = false;

            if (adapter.listener != null) {

                adapter.listener.onPhraseAction();
            }
        }

        adapter.tappedPosition = holder.getAdapterPosition();
        DorbenoAdapter.playSound(adapter, phrase.getSoundName(), holder.getAdapterPosition());

        if (settings.isForeignTextHidden(adapter.context)) {

            // Example: with previousIndex 3, a tap on row 5 rebinds row 3 through
            // notifyItemChanged, fills in row 5 and sets previousIndex to 5.
            if (adapter.previousIndex != holder.getAdapterPosition()) {

                adapter.notifyItemChanged(adapter.previousIndex);
                holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));

                adapter.previousIndex = holder.getAdapterPosition();

            } else if (adapter.previousIndex == holder.getAdapterPosition() && holder.foreignText.getText().equals("")) {

                // The same row was tapped again after its text was cleared, for instance by a
                // rebind, so the text is filled back in. If the text is still showing, nothing
                // changes, though the sound above still plays.
                holder.foreignText.setText(translator.getLocalizedText(phrase, languageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, languageCode));

            }
        }
    }
}
