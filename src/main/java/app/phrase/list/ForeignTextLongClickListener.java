package app.phrase.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;

/**
 * Long-press handler for the foreign field. It copies the text for the code in text to the
 * clipboard and shows it in a toast; returning false lets the press continue to other handlers.
 */
public class ForeignTextLongClickListener implements View.OnLongClickListener {

    public final DorbenoAdapter activity;
    public final LanguageStringSelector translator;
    public final LanguageScriptStrings phrase;
    public final String text;

    public ForeignTextLongClickListener(DorbenoAdapter activity, LanguageStringSelector translator, LanguageScriptStrings phrase, String text) {
        this.activity = activity;
        this.translator = translator;
        this.phrase = phrase;
        this.text = text;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.context.getSystemService(activity.context.CLIPBOARD_SERVICE);
        // The clip label "foreign" is used by all three long-press listeners.
        ClipData clip = ClipData.newPlainText("foreign", translator.getLocalizedText(phrase, text));
        clipboard.setPrimaryClip(clip);

        Toast.makeText(activity.context, translator.getLocalizedText(phrase, text), Toast.LENGTH_SHORT).show();

        return false;
    }

}
