/*
 * Supplies spinner rows that pair a drawable, looked up by name in images, with the text in labels
 * at the same index. The row count follows images, so labels must be at least as long. Text color
 * follows the APP_THEME preference in DORBENO_APP: "light", which is also the default when the
 * preference is unset, picks the light color, and any other value picks the dark one.
 */
package app.phrase.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivovik.learngreekfree.R;

public class SpinnerAdapter extends BaseAdapter {
    public Context context;
    public String[] images;
    public String[] labels;
    public LayoutInflater inflater;

    @Override
    public Object getItem(final int i) {
        // This returns null for every index, so callers cannot get an item object here. getView
        // reads the arrays directly.
        return null;
    }
    
    @Override
    public long getItemId(final int i) {
        // Every row reports the same id, 0.
        return 0;
    }
    
    public SpinnerAdapter(Context context, String[] images, String[] labels) {
        this.context = context;
        this.images = images;
        this.labels = labels;
        inflater = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        // The count is taken from images alone.
        return images.length;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        // A new row is inflated on every call, and the view passed in is not reused.
        view = inflater.inflate(R.layout.spinner_view, null);
        ImageView icon = (ImageView) view.findViewById(R.id.imageView);
        TextView label = (TextView) view.findViewById(R.id.textView);
        // The theme is read for each row, so rows built after a theme change use the new color.
        if (context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("APP_THEME", "light").equals("light")) {
        label.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.clr_spinnerTextColor));
    }else{
            label.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.clr_spinnerTextColor_dark));
    }
        label.setText(labels[i]);
        // getIdentifier returns 0 when no drawable has that name.
        icon.setImageResource(context.getResources().getIdentifier(images[i], "drawable", context.getPackageName()));



        return view;
    }


}
