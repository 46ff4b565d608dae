/*
 * Handles a tap on a category title. Position 0 leads to VocabularyActivity, and any other
 * position leads to VocabularyCategoryActivity with that position saved as VOC_CATEGORY_POSITION.
 * In both cases the category key and its name in the stored native language are saved to the
 * "DORBENO_APP" preferences before the activity starts. The adapter attaches this handler to the
 * title and CategoryClickListener to the image, so a change to the keys or the position rule has
 * to be made in both.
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

/**
 * Click on a category title. It does the same as CategoryClickListener.
 */
public class CategoryRowClickListener implements View.OnClickListener {

    public final VocabularyCategoryAdapter adapter;
    public final VocabularyCategoryAdapter.CategoryViewHolder holder;
    public final SecondaryStrings category;
    public final LanguageStringSelector translator;

    public CategoryRowClickListener(VocabularyCategoryAdapter adapter, VocabularyCategoryAdapter.CategoryViewHolder holder, SecondaryStrings category, LanguageStringSelector translator) {
        this.adapter = adapter;
        this.holder = holder;
        this.category = category;
        this.translator = translator;
    }

    @Override
    public void onClick(View view) {

        Intent subCategory;

        // getAdapterPosition is read when the click happens, so after inserts or removals it gives
        // the row's current index, not the one it had when bound.
        if (holder.getAdapterPosition() != 0) {

            subCategory = new Intent(adapter.context, VocabularyCategoryActivity.class);
            adapter.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit().putInt("VOC_CATEGORY_POSITION", holder.getAdapterPosition()).apply();

        } else {

            subCategory = new Intent(adapter.context, VocabularyActivity.class);
        }

        String vcbCategory = category.getCategoryKey();


        SharedPreferences.Editor editor = adapter.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
        editor.putString("VCB_CATEGORY", vcbCategory);
        editor.apply();


        // Falls back to "ja" when NATIVE_LANGUAGE is unset, as the adapter does when it draws the
        // title.
        String vcbCategoryName = translator.getLocalizedName(category, adapter.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("NATIVE_LANGUAGE", "ja"));

        SharedPreferences.Editor editor2 = adapter.context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).edit();
        editor2.putString("VOCABULARY_CATEGORY", vcbCategoryName);
        editor2.apply();


        adapter.context.startActivity(subCategory);

    }
}
