package app.phrase.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;

/**
 * Long-press handler for the romanization field. It copies the region-name form for the given
 * code, not the script form.
 */
public class RomanizationTextLongClickListener implements View.OnLongClickListener {

    public final DorbenoAdapter activity;
    public final LanguageStringSelector translator;
    public final LanguageScriptStrings phrase;
    public final String text;

    public RomanizationTextLongClickListener(DorbenoAdapter activity, LanguageStringSelector translator, LanguageScriptStrings phrase, String text) {
        this.activity = activity;
        this.translator = translator;
        this.phrase = phrase;
        this.text = text;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.context.getSystemService(activity.context.CLIPBOARD_SERVICE);
        // Returning false below means the press isn't consumed.
        ClipData clip = ClipData.newPlainText("foreign", translator.getLocalizedText(phrase, text));
        clipboard.setPrimaryClip(clip);

        Toast.makeText(activity.context, translator.getLocalizedText(phrase, text), Toast.LENGTH_SHORT).show();

        return false;
    }

}
