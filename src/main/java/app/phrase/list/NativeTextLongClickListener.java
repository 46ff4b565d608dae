/*
 * Copies the phrase text that translator.getLocalizedText returns for languageCode to the system
 * clipboard on a long press, and echoes that text in a short toast.
 */
package app.phrase.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.phrase.model.LanguageScriptStrings;
import app.dorbeno.localization.LanguageStringSelector;

/**
 * Long-press handler for the native field. The language actually used is whatever code is in languageCode,
 * since the class itself doesn't pick one.
 */
public class NativeTextLongClickListener implements View.OnLongClickListener {

    public final DorbenoAdapter adapter;
    public final LanguageStringSelector translator;
    public final LanguageScriptStrings phrase;
    public final String languageCode;

    public NativeTextLongClickListener(DorbenoAdapter adapter, LanguageStringSelector translator, LanguageScriptStrings phrase, String languageCode) {
        this.adapter = adapter;
        this.translator = translator;
        this.phrase = phrase;
        this.languageCode = languageCode;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(adapter.context.CLIPBOARD_SERVICE);
        // "foreign" is only the clip's descriptive label; the copied content is the second
        // argument.
        ClipData clip = ClipData.newPlainText("foreign", translator.getLocalizedText(phrase, languageCode));
        clipboard.setPrimaryClip(clip);

        Toast.makeText(adapter.context, translator.getLocalizedText(phrase, languageCode), Toast.LENGTH_SHORT).show();

        // Returning false reports the long click as not consumed, so the view can go on to its
        // default long-press handling, such as showing a context menu.
        return false;
    }

}
