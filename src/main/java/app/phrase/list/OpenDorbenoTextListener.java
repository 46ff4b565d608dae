/*
 * Opens DorbenoActivity when a category's label is tapped, after saving two DORBENO_APP
 * preferences. The image name is saved under PHR_CATEGORY, and the category name localized into
 * the saved native language (default "ja") is saved under PHRASE_CATEGORY. The steps match the
 * image listener line for line, so changes to either should be made to both.
 */
package app.phrase.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.phrase.model.Category;
import app.dorbeno.localization.LanguageStringSelector;

import com.mivovik.learngreekfree.DorbenoActivity;

/**
 * Tapping a category label has the same effect as tapping its image: it saves the category keys
 * and opens the dorbeno.
 */
public class OpenDorbenoTextListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final Category category;
    public final LanguageStringSelector translator;
    
    public OpenDorbenoTextListener(final CategoryAdapter owner, final Category category, final LanguageStringSelector translator) {
        this.owner = owner;
        this.category = category;
        this.translator = translator;
    }
    
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, DorbenoActivity.class);
    
        // The image name, not the label text, is saved as the category key.
        String value = category.getImageName();
        SharedPreferences.Editor editor = owner.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
        editor.putString("PHR_CATEGORY", value);
        // apply() makes the value visible to in-process readers at once, with the disk write
        // following later.
        editor.apply();
    
    
        // The native language is read again at tap time rather than taken from the bind.
        value = translator.getLocalizedName(category, owner.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("NATIVE_LANGUAGE", "ja"));
        editor = owner.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
        editor.putString("PHRASE_CATEGORY", value);
        editor.apply();
    
        // The activity starts only after both keys have been applied.
        owner.context.startActivity(intent);
    
    }
}
