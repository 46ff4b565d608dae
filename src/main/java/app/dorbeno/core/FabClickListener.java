/*
 * Builds a fresh text-input dialog on every click, titled in the user's chosen language, and hands
 * the trimmed entry to the search screen through an Intent extra.
 */
package app.dorbeno.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.mivovik.learngreekfree.MainActivity;
import com.mivovik.learngreekfree.R;
import com.mivovik.learngreekfree.VocabularySearchActivity;

/**
 * The main screen's floating button: asks for a word and opens the vocabulary search with it as
 * the "SearchQuery" extra.
 */
public class FabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final EditText input = new EditText(activity);
        // LANGUAGE_CODE_INDEX defaults to 0 when unset and indexes searchActivityTitleText
        // directly, so a stored index past the end of that array throws when the title is picked.
        int languageIndex = activity.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getStringArray(R.array.searchActivityTitleText)[languageIndex])
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(activity, VocabularySearchActivity.class);
                    // Only surrounding whitespace is removed, so an empty or blank entry still
                    // opens the search with an empty string as the extra.
                    intent.putExtra("SearchQuery", input.getText().toString().trim());
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
