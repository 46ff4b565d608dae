package app.phrase.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.mivovik.learngreekfree.R;

import java.util.ArrayList;

/**
 * Adapter for a list of parallel string lists; row i shows natives[i] and foreigns[i], so the
 * lists must have equal length or binding past the shortest throws.
 */
public class ResultsAdapter extends RecyclerView.Adapter{
    public Context context;
    public ArrayList<String> natives, foreigns,romanizations;
    public ExoPlayer player;
    public Boolean playedAtNormalSpeed;
    public int selectedPosition;


    public ResultsAdapter(ArrayList<String> natives, ArrayList<String> foreigns,ArrayList<String> romanizations, Context context) {

        this.natives = natives;
        this.foreigns = foreigns;
        this.romanizations = romanizations;
        this.context = context;

        // -1 means no row has been played yet, so the first tap always plays at normal speed.
        selectedPosition = -1;
        playedAtNormalSpeed = true;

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
        ResultHolder viewHolder = (ResultHolder)holder;
        // The row count comes from natives, so foreigns must be at least as long.
        viewHolder.nativeText.setText(natives.get(position));
        viewHolder.foreignText.setText(foreigns.get(position));
    
        // The holder's position is read at click time rather than captured from the bind,
        // so a recycled row plays the sound for the row it currently shows; both listeners play
        // the sound key the test handed in as the third list.
        viewHolder.nativeText.setOnClickListener(new WordClickListener(this, viewHolder));
    
    
        viewHolder.foreignText.setOnClickListener(new WordTapListener(this, viewHolder));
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
     * while playedAtNormalSpeed is true drops the speed to 0.6 and clears the flag, so taps on one row
     * alternate between 0.6 and normal speed.
     */
    private void playSound(String name, int pos){
        if (player != null){
            player.stop(false);
            player.release();
        }
        float speed;
        if (pos == selectedPosition && playedAtNormalSpeed){
            speed = 0.6f;
            playedAtNormalSpeed = false;
        }else{
            speed = 1.f;
            playedAtNormalSpeed = true;
        }
        selectedPosition = pos;

        player = new SimpleExoPlayer.Builder(context).build();
        // The name is used unescaped as a file name under the asset sound folder, with ".mp3"
        // appended.
        Uri soundUri = Uri.parse("asset:///sound/" + name + ".mp3");

        DataSpec dataSpec = new DataSpec(soundUri, 0);
        AssetDataSource dataSource = new AssetDataSource(context);

        try {
            // If opening fails, the exception is only printed and playback still goes ahead with
            // the same source.
            dataSource.open(dataSpec);
        }
        catch (AssetDataSource.AssetDataSourceException e){
            e.printStackTrace();
        }
        // Prepare the player with the source.
        AssetDataSourceFactory dataSourceFactory = new AssetDataSourceFactory(dataSource);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DrmSessionManager<ExoMediaCrypto> drmSessionManager = DrmSessionManager.DUMMY;
        DefaultLoadErrorHandlingPolicy defaultLoadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        ProgressiveMediaSource audioSource = new ProgressiveMediaSource(dataSource.getUri(),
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
        catch (AssetDataSource.AssetDataSourceException e){
            e.printStackTrace();
        }

        player.prepare(audioSource);
        player.setPlaybackParameters(new PlaybackParameters(speed));
        player.setPlayWhenReady(true);

    }

}
