/*
 * Shows Realm category records as a RecyclerView list of rows, each with an image and a title, and
 * keeps the list in step with the query. The constructor subscribes the adapter to the
 * RealmResults, so any change triggers a full redraw. onBindViewHolder localizes each title with
 * the stored native language. Each bind also attaches fresh click handlers to the image and title,
 * and those handlers read the holder's position when clicked.
 */
package app.phrase.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.phrase.model.SecondaryStrings;
import app.dorbeno.localization.LanguageStringSelector;
import com.mivovik.learngreekfree.R;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class VocabularyCategoryAdapter extends RecyclerView.Adapter implements RealmChangeListener {
    /**
     * Live Realm query: its size is the item count, and its entries are looked up by position on
     * bind.
     */
    public RealmResults<SecondaryStrings> categories;
    /**
     * The click handlers also use this through adapter.context, to read preferences and start
     * activities.
     */
    public Context context;


    public VocabularyCategoryAdapter(RealmResults<SecondaryStrings> categories, Context context) {
        this.categories = categories;
        this.context = context;

        // Registered once here; after this the adapter receives onChange whenever the results
        // change.
        categories.addChangeListener(this);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_main_voc, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        final SecondaryStrings category = this.categories.get(position);

        final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        final LanguageStringSelector translator = new LanguageStringSelector();

        String nativeLanguage = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("NATIVE_LANGUAGE", "ja");

        holder.categoryTitle.setText(translator.getLocalizedName(category, nativeLanguage));
        // The category key doubles as a drawable resource name; getIdentifier returns 0 when no
        // drawable has that name.
        holder.categoryImage.setImageResource(context.getResources().getIdentifier(category.getCategoryKey(), "drawable", context.getPackageName()));

        // The handlers are replaced on every bind, so a recycled holder never keeps the previous
        // row's category.
        holder.categoryImage.setOnClickListener(new CategoryClickListener(this, holder, category, translator));
        holder.categoryTitle.setOnClickListener(new CategoryRowClickListener(this, holder, category, translator));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onChange(Object observable) {

        // tell the adapter's observers that the whole data set changed
        notifyDataSetChanged();
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView categoryTitle;
        public ImageView categoryImage;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            categoryTitle = (TextView) itemView.findViewById(R.id.vocabularyCategoryText);
            categoryImage = (ImageView) itemView.findViewById(R.id.vocabularyCategoryImage);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
