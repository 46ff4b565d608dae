package app.phrase.list;

import android.view.View;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;

/**
 * Tap handler for a phrase. It clears muted (notifying the listener once), records the row, plays
 * its sound, and in hidden mode reveals this row's text.
 */
public class PhraseClickListener implements View.OnClickListener {

    public final DorbenoAdapter activity;
    public final DorbenoAdapter.PhraseViewHolder holder;
    public final LanguageScriptStrings phrase;
    public final SettingsStore settings;
    public final LanguageStringSelector translator;
    public final String text;

    public PhraseClickListener(DorbenoAdapter activity, DorbenoAdapter.PhraseViewHolder holder, LanguageScriptStrings phrase, SettingsStore settings, LanguageStringSelector translator, String text) {
        this.activity = activity;
        this.holder = holder;
        this.phrase = phrase;
        this.settings = settings;
        this.translator = translator;
        this.text = text;
    }

    @Override
    public void onClick(View v) {

        // onPhraseAction fires only on the first tap after muting, because muted is cleared before
        // the call.
        if (activity.muted) {

            activity.muted = false;

            if (activity.listener != null) {

                activity.listener.onPhraseAction();
            }
        }

        activity.clickCount = holder.getAdapterPosition();
        DorbenoAdapter.playSound(activity, phrase.getSoundName(), holder.getAdapterPosition());

        if (settings.isForeignTextHidden(activity.context)) {

            if (activity.previousIndex != holder.getAdapterPosition()) {

                // Rebinding the previously revealed row hides its text again before this row is
                // filled; on the first tap previousIndex may not point to a real row.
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
