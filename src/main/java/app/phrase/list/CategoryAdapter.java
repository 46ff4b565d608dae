/*
 * Binds a live database result of categories to a list of rows, each with an image and a label.
 * Each label shows the category's name in the language saved under NATIVE_LANGUAGE, falling back
 * to "ja" when that preference is unset. Each image is a drawable found at run time by the
 * category's image name. Both views get a listener that saves the category to preferences and
 * opens the next screen. Because the adapter subscribes to the results in its constructor, any
 * change to them redraws every row.
 */
package app.phrase.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.phrase.model.Category;
import app.dorbeno.localization.LanguageStringSelector;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import com.mivovik.learngreekfree.R;

/**
 * Adapter for the category list; it registers itself with categories through addChangeListener(this) and refreshes
 * the whole list in onChange().
 */
public class CategoryAdapter extends RecyclerView.Adapter implements RealmChangeListener{
    public Context context;
    public RealmResults<Category> categories;

    public CategoryAdapter(RealmResults<Category> categories, Context context) {

        this.categories = categories;
        this.context = context;
        categories.addChangeListener(this);

    }

    @Override
    public void onChange(Object t) {
        // onChange says nothing about which rows changed, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    // INFLATES THE LAYOUT FOR EACH ROW
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_main, parent, false);

        CategoryHolder holder = new CategoryHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder)holder;

        // The index comes straight from the live results, so it must be below categories.size() at
        // bind time.
        Category category = categories.get(position);
        LanguageStringSelector translator = new LanguageStringSelector();

        // The DORBENO_APP preferences are read on every bind, so a new native language shows on
        // the next bind without rebuilding the adapter.
        String label = translator.getLocalizedName(category, context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("NATIVE_LANGUAGE", "ja"));
        categoryHolder.label.setText(label);
        // getIdentifier returns 0 when no drawable has that name, and that 0 is then passed to
        // setImageResource.
        categoryHolder.image.setImageResource(context.getResources().getIdentifier(category.getImageName(), "drawable",
                context.getPackageName()));
    
        // The image and the label both open the same dorbeno; the holder's own onClick is empty
        // and never registered.
        categoryHolder.image.setOnClickListener(new OpenDorbenoImageListener(this, category, translator));
    
        categoryHolder.label.setOnClickListener(new OpenDorbenoTextListener(this, category, translator));
    
    }

    @Override
    public int getItemCount() {
        // The count follows the live results, so it changes as soon as they do.
        return categories.size();
    }

    // PROVIDES REFERENCES TO THE VIEWS
    public class CategoryHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

        public TextView label;
        public ImageView image;

        public CategoryHolder(View itemView) {
            super(itemView);
            // Both ids must exist in recycler_main; otherwise findViewById returns null and the
            // bind fails when it sets text or an image.
            label = (TextView)itemView.findViewById(R.id.dorbenoCategoryText);
            image = (ImageView)itemView.findViewById(R.id.dorbenoCategoryImage);

        }

        @Override
        public void onClick(View view) {

        }
    }}
