package app.phrase.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;

/**
 * Long-press handler for the foreign field. It copies the text for the code in languageCode to the
 * clipboard and shows it in a toast; returning false lets the press continue to other handlers.
 */
public class ForeignTextLongClickListener implements View.OnLongClickListener {

    public final DorbenoAdapter adapter;
    public final LanguageStringSelector translator;
    public final LanguageScriptStrings phrase;
    public final String languageCode;

    public ForeignTextLongClickListener(DorbenoAdapter adapter, LanguageStringSelector translator, LanguageScriptStrings phrase, String languageCode) {
        this.adapter = adapter;
        this.translator = translator;
        this.phrase = phrase;
        this.languageCode = languageCode;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(adapter.context.CLIPBOARD_SERVICE);
        // The clip label "foreign" is used by all three long-press listeners.
        ClipData clip = ClipData.newPlainText("foreign", translator.getLocalizedText(phrase, languageCode));
        clipboard.setPrimaryClip(clip);

        Toast.makeText(adapter.context, translator.getLocalizedText(phrase, languageCode), Toast.LENGTH_SHORT).show();

        return false;
    }

}
