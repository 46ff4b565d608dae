package app.phrase.list;

import android.view.View;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Row-level tap handler that behaves exactly like PhraseClickListener: it unmutes, records the
 * row, plays the sound and reveals the text.
 */
public class PhraseRowClickListener implements View.OnClickListener {

    public final DorbenoAdapter activity;
    public final DorbenoAdapter.PhraseViewHolder holder;
    public final LanguageScriptStrings phrase;
    public final SettingsStore settings;
    public final LanguageStringSelector translator;
    public final String text;

    public PhraseRowClickListener(DorbenoAdapter activity, DorbenoAdapter.PhraseViewHolder holder, LanguageScriptStrings phrase, SettingsStore settings, LanguageStringSelector translator, String text) {
        this.activity = activity;
        this.holder = holder;
        this.phrase = phrase;
        this.settings = settings;
        this.translator = translator;
        this.text = text;
    }

    @Override
    public void onClick(View v) {

        if (activity.muted) {

            activity.muted = false;

            if (activity.listener != null) {

                activity.listener.onPhraseAction();
            }
        }

        // clickCount is set to the row index here, not incremented.
        activity.clickCount = holder.getAdapterPosition();
        DorbenoAdapter.playSound(activity, phrase.getSoundName(), holder.getAdapterPosition());

        if (settings.isForeignTextHidden(activity.context)) {

            if (activity.previousIndex != holder.getAdapterPosition()) {

                // Only the single row that was revealed before is rebound, not the whole list.
                activity.notifyItemChanged(activity.previousIndex);
                holder.foreignText.setText(translator.getLocalizedText(phrase, text));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, text));

                activity.previousIndex = holder.getAdapterPosition();

            } else if (activity.previousIndex == holder.getAdapterPosition() && holder.foreignText.getText().equals("")) {

                holder.foreignText.setText(translator.getLocalizedText(phrase, text));
                holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, text));

            }
        }
    }
}
