package app.phrase.list;

import android.content.Intent;
import android.view.View;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Share handler. It unmutes, reveals the row the same way a tap does, and sends the three-line
 * phrase to the system share sheet; no sound is played.
 */
public class PhraseShareClickListener implements View.OnClickListener {

    public final DorbenoAdapter activity;
    public final DorbenoAdapter.PhraseViewHolder holder;
    public final LanguageScriptStrings phrase;
    public final LanguageStringSelector translator;
    public final SettingsStore settings;
    public final String foreignText;
    public final String nativeText;

    public PhraseShareClickListener(DorbenoAdapter activity, SettingsStore settings, DorbenoAdapter.PhraseViewHolder holder, LanguageStringSelector translator, LanguageScriptStrings phrase, String foreignText, String nativeText) {
        this.activity = activity;
        this.settings = settings;
        this.holder = holder;
        this.translator = translator;
        this.phrase = phrase;
        this.foreignText = foreignText;
        this.nativeText = nativeText;
    }

    @Override
    public void onClick(View v) {

        if (activity.muted) {

            activity.muted = false;

            if (activity.listener != null) {

                activity.listener.onPhraseAction();
            }
        }

        // Sharing counts as a reveal, so previousIndex moves to this row.
        if (settings.isForeignTextHidden(activity.context)) {

            if (activity.previousIndex != holder.getAdapterPosition()) {

                activity.notifyItemChanged(activity.previousIndex);
                holder.foreignText.setText(translator.getLocalizedText(phrase, foreignText));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignText));

                activity.previousIndex = holder.getAdapterPosition();

            } else if (activity.previousIndex == holder.getAdapterPosition() && holder.foreignText.getText().equals("")) {

                holder.foreignText.setText(translator.getLocalizedText(phrase, foreignText));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignText));
            }
        }

        // The lines are the native text, then the foreign text, then the script form, joined by
        // "\n". They come from the data, so hidden mode has no effect on what is shared.
        String sharePhrase = translator.getLocalizedText(phrase, nativeText) + "\n" + translator.getLocalizedText(phrase, foreignText) + "\n" + translator.getLocalizedRomanization(phrase, foreignText);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharePhrase);
        sendIntent.setType("text/plain");
        // startActivity is called without a chooser, so the system picks how ACTION_SEND is
        // handled.
        activity.context.startActivity(sendIntent);
    }
}
