/*
 * Handles a tap on a category image: it picks the next screen from the row's current adapter
 * position, saves the chosen category into the "DORBENO_APP" shared preferences, then starts that
 * screen. Row 0 opens VocabularyActivity, and any other row opens VocabularyCategoryActivity and
 * also saves its position. Every write uses apply() before startActivity. apply() updates the
 * in-memory preferences at once, so the new screen can read VCB_CATEGORY, VOCABULARY_CATEGORY and
 * VOC_CATEGORY_POSITION straight away.
 */
package app.phrase.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.phrase.model.SecondaryStrings;
import app.dorbeno.localization.LanguageStringSelector;
import com.mivovik.learngreekfree.VocabularyActivity;
import com.mivovik.learngreekfree.VocabularyCategoryActivity;

public class CategoryClickListener implements View.OnClickListener {

    public final VocabularyCategoryAdapter adapter;
    public final VocabularyCategoryAdapter.CategoryViewHolder holder;
    public final SecondaryStrings category;
    public final LanguageStringSelector translator;

    public CategoryClickListener(VocabularyCategoryAdapter adapter, VocabularyCategoryAdapter.CategoryViewHolder holder, SecondaryStrings category, LanguageStringSelector translator) {
        this.adapter = adapter;
        this.holder = holder;
        this.category = category;
        this.translator = translator;
    }

    @Override
    public void onClick(View view) {

        Intent subCategory;

        // holder.getAdapterPosition() is the adapter position at the moment of the click, not the index captured
        // when the row was bound.
        if (holder.getAdapterPosition() != 0) {

            subCategory = new Intent(adapter.context, VocabularyCategoryActivity.class);

            SharedPreferences.Editor editor = adapter.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
            // Example: tapping the third row stores 2. A row pending removal reports
            // RecyclerView.NO_POSITION (-1), which also takes this branch and is stored as -1.
            editor.putInt("VOC_CATEGORY_POSITION", holder.getAdapterPosition());
            editor.apply();

        } else {

            subCategory = new Intent(adapter.context, VocabularyActivity.class);
        }

        // The raw category key is saved here, and the localized title is saved separately under
        // VOCABULARY_CATEGORY below.
        String vcbCategory = category.getCategoryKey();


        SharedPreferences.Editor editor = adapter.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
        editor.putString("VCB_CATEGORY", vcbCategory);
        editor.apply();


        // If no native language is stored, "ja" is used, matching the default in VocabularyCategoryAdapter.
        String vcbCategoryName = translator.getLocalizedName(category, adapter.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("NATIVE_LANGUAGE", "ja"));

        SharedPreferences.Editor editor2 = adapter.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
        editor2.putString("VOCABULARY_CATEGORY", vcbCategoryName);
        editor2.apply();


        adapter.context.startActivity(subCategory);

    }
}
