package app.phrase.list;

import android.view.View;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Sound-row tap handler. Unlike the others it increments clickCount and never clears muted.
 */
public class PhraseSoundRowClickListener implements View.OnClickListener {

    public final DorbenoAdapter activity;
    public final LanguageScriptStrings phrase;
    public final DorbenoAdapter.PhraseViewHolder holder;
    public final SettingsStore settings;
    public final LanguageStringSelector translator;
    public final String text;

    public PhraseSoundRowClickListener(DorbenoAdapter activity, LanguageScriptStrings phrase, DorbenoAdapter.PhraseViewHolder holder, SettingsStore settings, LanguageStringSelector translator, String text) {
        this.activity = activity;
        this.phrase = phrase;
        this.holder = holder;
        this.settings = settings;
        this.translator = translator;
        this.text = text;
    }

    @Override
    public void onClick(View v) {

        // Here clickCount counts taps, whereas the other listeners overwrite it with the row
        // index.
        activity.clickCount++;
        DorbenoAdapter.playSound(activity, phrase.getSoundName(), holder.getAdapterPosition());

            if (settings.isForeignTextHidden(activity.context)) {

                if (activity.previousIndex != holder.getAdapterPosition()) {

                    // The old revealed row is rebound so it hides again before this one is shown.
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
