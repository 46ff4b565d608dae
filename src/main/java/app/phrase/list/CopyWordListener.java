/*
 * Copies the phrase text for the stored language code to the clipboard on a long press and echoes
 * it in a short toast. The host adapter supplies only the context, and the other three inputs are
 * fixed at construction.
 */
package app.phrase.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.LanguageStringSelector;

public class CopyWordListener implements View.OnLongClickListener {

    public final PhraseAdapter host;
    public final PhraseRecord phrase;
    public final LanguageStringSelector translator;
    public final String languageCode;
    
    public CopyWordListener(final PhraseAdapter host, final LanguageStringSelector translator, final PhraseRecord phrase, final String languageCode) {
        this.host = host;
        this.translator = translator;
        this.phrase = phrase;
        this.languageCode = languageCode;
    
    }
    
    public boolean onLongClick(View v) {
        // The clipboard manager comes from the host's context at the time of the press.
        ClipboardManager clipboard = (ClipboardManager) host.context.getSystemService(host.context.CLIPBOARD_SERVICE);
    
        // The clip label "foreign" is fixed. The copied text is the selector's result for this
        // phrase and code, fetched again for the toast.
        ClipData clip = ClipData.newPlainText("foreign",
                translator.getLocalizedText(phrase, languageCode));
    
        clipboard.setPrimaryClip(clip);
    
    
        Toast.makeText(host.context,
                translator.getLocalizedText(phrase, languageCode),
                Toast.LENGTH_SHORT).show();
        // false is returned, so the long press is left unconsumed.
        return false;
    }
}
