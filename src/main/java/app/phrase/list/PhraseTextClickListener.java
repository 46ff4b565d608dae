package app.phrase.list;

import android.view.View;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Tap handler for a text field, with the same steps as PhraseClickListener so every touch target
 * on a row behaves the same.
 */
public class PhraseTextClickListener implements View.OnClickListener {

    public final DorbenoAdapter activity;
    public final DorbenoAdapter.PhraseViewHolder holder;
    public final LanguageScriptStrings phrase;
    public final SettingsStore settings;
    public final LanguageStringSelector translator;
    public final String text;

    public PhraseTextClickListener(DorbenoAdapter activity, DorbenoAdapter.PhraseViewHolder holder, LanguageScriptStrings phrase, SettingsStore settings, LanguageStringSelector translator, String text) {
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

        // clickCount holds the row index that was last tapped.
        activity.clickCount = holder.getAdapterPosition();
        DorbenoAdapter.playSound(activity, phrase.getSoundName(), holder.getAdapterPosition());

        if (settings.isForeignTextHidden(activity.context)) {

            if (activity.previousIndex != holder.getAdapterPosition()) {

                // The old row is hidden before previousIndex moves to this one; if the order were
                // swapped, the current row would be rebound instead.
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
