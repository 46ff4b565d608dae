/*
 * Handles a tap on one alphabet cell. It plays the letter's sound from the app's assets, shows the
 * letter in a dialog, and hands that dialog to a DismissDialogRunnable that runs 3000 ms later.
 * The adapter, holder and letter are fixed when the listener is built. The player, the last played
 * position and the speed flag live on the adapter, so every cell's listener reads and writes the
 * same values. Each tap tears down the previous player and builds a new one before the new clip is
 * prepared.
 */
package app.phrase.list;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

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

public class AlphabetClickListener implements View.OnClickListener {

    /**
     * The holder is kept rather than a position, so the row index is read when the tap happens and
     * not when the listener was made.
     */
    public final AlphabetAdapter.AlphabetHolder holder;
    public final AlphabetAdapter adapter;
    public final String letter;
    
    public AlphabetClickListener(final AlphabetAdapter adapter, final AlphabetAdapter.AlphabetHolder holder, final String letter) {
        this.adapter = adapter;
        this.holder = holder;
        this.letter = letter;
    
    }
    
    public void onClick(View v) {
        // The sound name comes from soundNames at the holder's current position, so soundNames must be at
        // least as long as letters.
        String sound = adapter.soundNames[holder.getAdapterPosition()];
    
        // playSound compares this position with the one stored on the adapter by the previous tap
        // to choose the speed.
        playSound(sound, holder.getAdapterPosition());
    
    
        Dialog dialog = new Dialog(adapter.context);
        dialog.setContentView(R.layout.alphabet_dialog);
    
        // The dialog gets the letter that was captured at bind time, while the sound was looked up
        // by the holder's current position.
        TextView alphabetLetter = (TextView)dialog.findViewById(R.id.alphabetLetter);
        alphabetLetter.setText(letter);
        // setTextSize(float) takes scaled pixels, so the letter is drawn at 30sp.
        alphabetLetter.setTextSize(30);
    
        dialog.show();
    
        // new Handler() binds to the looper of the calling thread, which is the UI thread that
        // delivers the click, so the runnable runs there after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new DismissDialogRunnable(adapter, dialog), 3000);
    
    
    
    }
    
    /**
     * Keeps its state on the adapter, so every cell shares one player and the speed toggle:
     * tapping the same letter again while playedAtNormalSpeed is true plays it at 0.6.
     */
    private void playSound(String name, int pos){
        // A released player cannot be prepared again, which is why a new one is built further down
        // on every tap.
        if (adapter.player != null){
            adapter.player.stop(false);
            adapter.player.release();
        }
        float speed;
        // Worked example: the first tap on cell 2 finds selectedPosition at -1 and plays at 1.0. A
        // second tap on cell 2 matches while the flag is true, so it plays at 0.6 and clears the
        // flag. A third tap plays at 1.0 again. A tap on any other cell always plays at 1.0.
        if (pos == adapter.selectedPosition && adapter.playedAtNormalSpeed){
            speed = 0.6f;
            adapter.playedAtNormalSpeed = false;
        }else{
            speed = 1.f;
            adapter.playedAtNormalSpeed = true;
        }
        // This is stored after the test, so the next tap is compared with this one.
        adapter.selectedPosition = pos;
    
        // The old player is stopped and released above before this one replaces it.
        adapter.player = new SimpleExoPlayer.Builder(adapter.context).build();
        // The sound name is used without its extension and maps to assets/sound/<name>.mp3.
        Uri soundUri = Uri.parse("asset:///sound/" + name + ".mp3");
    
        DataSpec dataSpec = new DataSpec(soundUri, 0);
        AssetDataSource dataSource = new AssetDataSource(adapter.context);
    
        try {
            // The source is opened so that getUri() below can be read for the media source. An
            // open failure is only printed, and the method carries on.
            dataSource.open(dataSpec);
        }
        catch (AssetDataSource.AssetDataSourceException e){
            e.printStackTrace();
        }
        // Prepare the player with the source.
        AssetSourceFactory dataSourceFactory = new AssetSourceFactory(dataSource);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DrmSessionManager<ExoMediaCrypto> drmSessionManager = DrmSessionManager.DUMMY;
        DefaultLoadErrorHandlingPolicy defaultLoadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        // The arguments are the asset URI, the factory built around the opened source, the default
        // extractors, the dummy DRM manager, the default retry policy, no custom cache key, a
        // continue-loading check interval of 1024 * 1024 bytes, and no tag.
        ProgressiveMediaSource audioSource = new ProgressiveMediaSource(dataSource.getUri(),
        dataSourceFactory,
                extractorsFactory,
                drmSessionManager,
                defaultLoadErrorHandlingPolicy,
                null,
                1024 * 1024,
                null);
        try {
            // The source is closed once its URI has been handed to the media source. A close
            // failure is only printed.
            dataSource.close();
        }
        catch (AssetDataSource.AssetDataSourceException e){
            e.printStackTrace();
        }

        // The order is prepare, then speed, then play-when-ready, so the clip starts at the speed
        // chosen above.
        adapter.player.prepare(audioSource);
        adapter.player.setPlaybackParameters(new PlaybackParameters(speed));
        adapter.player.setPlayWhenReady(true);
    
    }
}
