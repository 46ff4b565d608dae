package app.phrase.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.mivovik.learngreekfree.R;

/**
 * Adapter for a grid of letters; soundNames[i] must give the sound file name for letters[i].
 */
public class AlphabetAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] letters, soundNames;
    /**
     * Player and speed-toggle state live here so that all click listeners share them.
     */
    public ExoPlayer player;
    public Boolean playedAtNormalSpeed;
    public int selectedPosition;


    public AlphabetAdapter(String[] letters, String[] soundNames, Context context) {

        this.letters = letters;
        this.context = context;

        this.soundNames = soundNames;

        // -1 means nothing has been played yet, so the first tap plays at normal speed.
        selectedPosition = -1;
        playedAtNormalSpeed = true;

    }
    // INFLATES THE LAYOUT FOR EACH ROW
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_alphabet, parent, false);

        RecyclerView.ViewHolder holder = new AlphabetHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AlphabetHolder viewHolder = (AlphabetHolder)holder;
    
        final String letter = letters[position];
    
        viewHolder.letterText.setText(letter);
    
        // A fresh listener is made on every bind, so the one set earlier on a recycled view is
        // replaced.
        viewHolder.letterText.setOnClickListener(new AlphabetClickListener(this, viewHolder, letter));

    }

    @Override
    public int getItemCount() {
        // The item count follows letters only; soundNames must be at least as long.
        return letters.length;
    }




    // PROVIDES REFERENCES TO THE VIEWS

    public static class AlphabetHolder extends RecyclerView.ViewHolder {

        public TextView letterText;

        public AlphabetHolder(View itemView) {
            super(itemView);

            letterText = (TextView)itemView.findViewById(R.id.alphabetLetter);
        }
    }




}
