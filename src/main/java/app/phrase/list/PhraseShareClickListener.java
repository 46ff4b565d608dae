/*
 * Shares a phrase as plain text through an ACTION_SEND Intent, after the same auto-play stop and
 * hidden-text reveal that the tap handlers use. Unlike them, it leaves tappedPosition alone and
 * uses two language codes. foreignLanguageCode drives the revealed text and romanization, and
 * nativeLanguageCode gives the first line of the shared message.
 */
package app.phrase.list;

import android.content.Intent;
import android.view.View;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Share handler. It ends auto-play, reveals the row the same way a tap does, and sends the three-line
 * phrase to the system share sheet; no sound is played.
 */
public class PhraseShareClickListener implements View.OnClickListener {

    public final DorbenoAdapter adapter;
    public final DorbenoAdapter.PhraseViewHolder holder;
    public final LanguageScriptStrings phrase;
    public final LanguageStringSelector translator;
    public final SettingsStore settings;
    public final String foreignLanguageCode;
    public final String nativeLanguageCode;

    /**
     * The constructor takes settings before holder and the phrase after the translator, an order
     * unlike the field list, so callers must follow this signature.
     */
    public PhraseShareClickListener(DorbenoAdapter adapter, SettingsStore settings, DorbenoAdapter.PhraseViewHolder holder, LanguageStringSelector translator, LanguageScriptStrings phrase, String foreignLanguageCode, String nativeLanguageCode) {
        this.adapter = adapter;
        this.settings = settings;
        this.holder = holder;
        this.translator = translator;
        this.phrase = phrase;
        this.foreignLanguageCode = foreignLanguageCode;
        this.nativeLanguageCode = nativeLanguageCode;
    }

    @Override
    public void onClick(View v) {

        if (adapter.autoPlaying) {

            adapter.autoPlaying = false;

            if (adapter.listener != null) {

                adapter.listener.onPhraseAction();
            }
        }

        if (settings.isForeignTextHidden(adapter.context)) {

            // Reveal rule: a new row rebinds the previously revealed one and becomes
            // previousIndex, and the same row is refilled only when its foreign field is empty.
            if (adapter.previousIndex != holder.getAdapterPosition()) {

                adapter.notifyItemChanged(adapter.previousIndex);
                holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguageCode));

                adapter.previousIndex = holder.getAdapterPosition();

            } else if (adapter.previousIndex == holder.getAdapterPosition() && holder.foreignText.getText().equals("")) {

                holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguageCode));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguageCode));
            }
        }

        // The message has three lines joined by newlines: the native text, then the foreign text,
        // then the foreign romanization.
        String sharePhrase = translator.getLocalizedText(phrase, nativeLanguageCode) + "\n" + translator.getLocalizedText(phrase, foreignLanguageCode) + "\n" + translator.getLocalizedRomanization(phrase, foreignLanguageCode);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharePhrase);
        sendIntent.setType("text/plain");
        adapter.context.startActivity(sendIntent);
    }
}
