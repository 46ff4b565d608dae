package app.phrase.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.d.b.a.p0;

import com.mivovik.learngreekfree.R;

import java.util.ArrayList;

/**
 * Adapter for a list of parallel string lists; row i shows natives[i] and foreigns[i], so the
 * lists must have equal length or binding past the shortest throws.
 */
public class ResultsAdapter extends RecyclerView.Adapter{
    public Context context;
    public ArrayList<String> natives, foreigns,romanizations;
    public c.d.b.a.x player;
    public Boolean isPlaying;
    public int selectedPosition;


    public ResultsAdapter(ArrayList<String> natives, ArrayList<String> foreigns,ArrayList<String> romanizations, Context context) {

        this.natives = natives;
        this.foreigns = foreigns;
        this.romanizations = romanizations;
        this.context = context;

        // -1 means no row has been played yet, so the first tap always plays at full volume.
        selectedPosition = -1;
        isPlaying = true;

    }
    // INFLATES THE LAYOUT FOR EACH ROW
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_results, parent, false);

        RecyclerView.ViewHolder holder = new ResultHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultHolder rh = (ResultHolder)holder;
        // The row count comes from natives, so foreigns must be at least as long.
        rh.nativeText.setText(natives.get(position));
        rh.foreignText.setText(foreigns.get(position));
    
        // The holder's position is read at click time rather than captured from the bind,
        // so a recycled row plays the sound for the row it currently shows; both listeners play
        // the sound key the test handed in as the third list.
        rh.nativeText.setOnClickListener(new WordClickListener(this, rh));
    
    
        rh.foreignText.setOnClickListener(new WordTapListener(this, rh));
    }

    @Override
    public int getItemCount() {
        return natives.size();
    }


    // PROVIDES REFERENCES TO THE VIEWS

    public static class ResultHolder extends RecyclerView.ViewHolder {

        public TextView nativeText, foreignText;

        public ResultHolder(View itemView) {
            super(itemView);

            nativeText = (TextView)itemView.findViewById(R.id.resultsNativeTextView);
            foreignText = (TextView)itemView.findViewById(R.id.resultsForeignTextView);
        }
    }


    /** Plays through the adapter's own player; the form the row listeners call. */
    static void playSound(ResultsAdapter adapter, String name, int pos) {
        adapter.playSound(name, pos);
    }

    /**
     * Stops and releases any previous player before building a new one; replaying the same row
     * while isPlaying is true drops the volume to 0.6 and clears the flag, so taps on one row
     * alternate between 0.6 and full volume.
     */
    private void playSound(String name, int pos){
        if (player != null){
            ((c.d.b.a.q) player).e(false);
            player.release();
        }
        float vol;
        if (pos == selectedPosition && isPlaying){
            vol = 0.6f;
            isPlaying = false;
        }else{
            vol = 1.f;
            isPlaying = true;
        }
        selectedPosition = pos;

        player = new p0.b_2(context).a();
        // The name is used unescaped as a file name under the asset sound folder, with ".mp3"
        // appended.
        Uri phrase = Uri.parse("asset:///sound/" + name + ".mp3");

        c.d.b.a.e1.j dataSpec = new c.d.b.a.e1.j(phrase, 0);
        c.d.b.a.e1.e dataSource = new c.d.b.a.e1.e(context);

        try {
            // If opening fails, the exception is only printed and playback still goes ahead with
            // the same source.
            dataSource.M(dataSpec);
        }
        catch (c.d.b.a.e1.e.a_2 e){
            e.printStackTrace();
        }
        // Prepare the player with the source.
        AssetDataSourceFactory dataSourceFactory = new AssetDataSourceFactory(dataSource);
        c.d.b.a.x0.f extractorsFactory = new c.d.b.a.x0.f();
        c.d.b.a.w0.f<c.d.b.a.w0.h> drmSessionManager = c.d.b.a.w0.f.a;
        c.d.b.a.e1.m defaultLoadErrorHandlingPolicy = new c.d.b.a.e1.m();

        c.d.b.a.a1.s audioSource = new c.d.b.a.a1.s(dataSource.f,
        dataSourceFactory,
                extractorsFactory,
                drmSessionManager,
                defaultLoadErrorHandlingPolicy,
                null,
                1024 * 1024,
                null);
        try {
            dataSource.close();
        }
        catch (c.d.b.a.e1.e.a_2 e){
            e.printStackTrace();
        }

        player.g(audioSource);
        player.a(new c.d.b.a.h0(vol));
        player.b(true);

    }

}
