/*
 * Opens DorbenoActivity for one category when its image is tapped. Before the activity starts, two
 * values are written to the DORBENO_APP preferences. The category's image name goes under
 * PHR_CATEGORY. Its name localized into the saved native language (default "ja") goes under
 * PHRASE_CATEGORY.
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
 * Tapping a category image stores the category in preferences and opens the dorbeno screen.
 */
public class OpenDorbenoImageListener implements View.OnClickListener {

    public final CategoryAdapter owner;
    public final Category category;
    public final LanguageStringSelector translator;
    
    public OpenDorbenoImageListener(final CategoryAdapter owner, final Category category, final LanguageStringSelector translator) {
        this.owner = owner;
        this.category = category;
        this.translator = translator;
    
    }
    
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, DorbenoActivity.class);
    
        // The image name is written as the category key, so that name must identify the category.
        String value = category.getImageName();
        SharedPreferences.Editor editor = owner.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
        editor.putString("PHR_CATEGORY", value);
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // started activity already sees the value.
        editor.apply();
    
        // The name is localized at tap time, so a native-language change made after binding is
        // still used.
        value = translator.getLocalizedName(category, owner.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("NATIVE_LANGUAGE", "ja"));
        editor = owner.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
        editor.putString("PHRASE_CATEGORY", value);
        editor.apply();
    
        // Both preference values are stored before the activity starts.
        owner.context.startActivity(intent);
    
    }
}
