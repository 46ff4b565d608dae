/*
 * Binds a live database result of phrases to rows. Each row shows a native-language text, a
 * foreign text with its romanization, a favorite star, a share button and a play area. Inline row
 * listeners copy the foreign text, play the phrase's sound, reveal hidden foreign text, toggle the
 * favorite inside a write transaction, or send a share intent. Two playback paths share the
 * adapter's player. The static playSound, used by the text taps, chooses the speed from
 * currentSound and playedAtNormalSpeed. The instance playSound, used by the play area, keys on
 * selectedPosition and autoPlaying. Every reveal step reads and writes lastPosition, and any
 * change to the results rebinds all rows.
 */
package app.phrase.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;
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
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import com.mivovik.learngreekfree.R;
import com.mivovik.learngreekfree.Utils.SimpleTextView;

/**
 * Adapter for phrase rows: it owns the one shared player and the selection state that all row
 * listeners read and change.
 *
 * Adapter for the phrase list; it registers itself as a change listener on the phrase collection
 * so every change triggers a full rebind. currentSound and playedAtNormalSpeed together drive the speed
 * alternation in playSound, and lastPosition marks the row whose foreign text was last revealed.
 */
public class PhraseAdapter extends RecyclerView.Adapter implements RealmChangeListener {

    /**
     * The realm is used only to open and commit the write transaction when a favorite star is
     * toggled.
     */
    public Realm realm;

    public Context context;
    public PhraseCallback callback;
    public RealmResults<PhraseRecord> phrases;
    /**
     * The player is handed in by the caller and shared by both playSound methods. They stop it
     * between clips but never release it.
     */
    public ExoPlayer player;
    /**
     * autoPlaying marks the state the callback is told to leave; lastPlayedAtNormalSpeed records which speed branch
     * playSound took last.
     */
    public Boolean autoPlaying, isLooping, lastPlayedAtNormalSpeed;
    /**
     * selectedPosition is the last row played through the instance playSound. lastPosition is the
     * last row revealed, with -1 meaning none. position is written by other listeners and counted
     * up by the replay listener.
     */
    public int selectedPosition, lastPosition, position;
    /**
     * This is the last row played through the static playSound. The starting value -1 matches no
     * row, so the first tap plays at normal speed.
     */
    public int currentSound = -1;
    public Boolean playedAtNormalSpeed = true;
    /**
     * The row the auto-play task clicks next; the activity advances it.
     */
    public int currentPosition = 0;

    public PhraseAdapter(RealmResults<PhraseRecord> phrases, ExoPlayer player, Context context, Realm realm, PhraseCallback callback) {
        this.phrases = phrases;
        this.context = context;
        this.realm = realm;
        this.player = player;
        this.callback = callback;

        autoPlaying = false;
        isLooping = false;
        lastPlayedAtNormalSpeed = true;
        selectedPosition = -1;
        lastPosition = -1;
        position = 0;
        // From here on, any change to the results, including the favorite writes made below, calls
        // onChange.
        phrases.addChangeListener(this);
    }



    @Override
    public PhraseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_phrase, parent, false);

        PhraseViewHolder holder = new PhraseViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // The record is read fresh from the live results on each bind. The listeners below capture
        // this record object, not the index.
        final PhraseRecord phrase = this.phrases.get(position);


        final PhraseViewHolder holder = (PhraseViewHolder) viewHolder;
        final String foreignLanguage;
        final String nativeLanguage;

        // A new selector and settings store are made on every bind and shared by all listeners of
        // this row.
        final LanguageStringSelector translator = new LanguageStringSelector();
        final SettingsStore settings = new SettingsStore();

        // Both language codes are read once per bind and captured by the listeners, so a settings
        // change reaches a row only after it is bound again.
        nativeLanguage = settings.getString(context, "NATIVE_LANGUAGE");
        foreignLanguage = settings.getString(context, "FOREIGN_LANGUAGE");

        holder.nativeText.setText(translator.getLocalizedText(phrase, nativeLanguage));

        // In this mode the foreign text stays empty until the row is tapped
        if (settings.isForeignTextHidden(context)) {

            // Empty strings mark a hidden row. The reveal steps below test foreignText against ""
            // to decide whether to fill it in.
            holder.foreignText.setText("");
            holder.romanizationText.setText("");

        } else {

            holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
            holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));

        }

        // The star shows the stored flag at bind time. The star listener below updates it in place
        // after each toggle.
        if (phrase.getFavorite()) {

            holder.favoriteImage.setImageResource(R.drawable.theme_all_favorite_red);

        } else {

            holder.favoriteImage.setImageResource(R.drawable.theme_all_favorite_black);

        }

        // All three long-press listeners copy the foreign-language text, including the one on the
        // native text view.
        holder.nativeText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("foreign", translator.getLocalizedText(phrase, foreignLanguage));
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, translator.getLocalizedText(phrase, foreignLanguage), Toast.LENGTH_SHORT).show();

                // Returning false leaves the long press unconsumed, so the click listener set on
                // this view below can still run when the finger lifts.
                return false;
            }
        });

        holder.foreignText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("foreign", translator.getLocalizedText(phrase, foreignLanguage));
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, translator.getLocalizedText(phrase, foreignLanguage), Toast.LENGTH_SHORT).show();

                return false;
            }
        });

        holder.romanizationText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("foreign", translator.getLocalizedText(phrase, foreignLanguage));
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, translator.getLocalizedText(phrase, foreignLanguage), Toast.LENGTH_SHORT).show();

                return false;
            }
        });

        holder.nativeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The static path ends auto-play and tells the callback. It picks the speed from
                // currentSound, not from selectedPosition.
                playSound(PhraseAdapter.this, phrase.getSoundName(), holder.getAdapterPosition());


                // Worked example in hidden mode: tapping row 3 fills row 3 and sets lastPosition
                // to 3. Tapping row 5 next rebinds row 3, whose bind empties it again, then fills
                // row 5. Tapping row 5 once more refills it only if its text was emptied in the
                // meantime.
                if (settings.isForeignTextHidden(context)) {

                    // position is the bind-time index captured in this closure, whereas
                    // lastPosition is written from holder.getAdapterPosition(); after rows move the two can
                    // disagree, so the comparison relies on a bind happening in between.
                    if (position != lastPosition) {

                        // Rebinding the previously revealed row empties it before this one is
                        // filled in; a full refresh would also drop this holder's position.
                        notifyItemChanged(lastPosition);
                        // The texts are filled in directly on this holder, after the earlier row
                        // has been queued for rebinding.
                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));

                    } else if (position == lastPosition && holder.foreignText.getText().equals("")) {

                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));
                    }

                    // This is recorded after the reveal, so the next tap on any row knows which
                    // row to empty.
                    lastPosition = holder.getAdapterPosition();
                }
            }
        });

        // This listener runs the same play-and-reveal steps as the native text tap, so all three
        // text views behave alike. A change to one should be made to all three.
        holder.foreignText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                playSound(PhraseAdapter.this, phrase.getSoundName(), holder.getAdapterPosition());


                if (settings.isForeignTextHidden(context)) {

                    if (position != lastPosition) {

                        notifyItemChanged(lastPosition);
                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));

                    } else if (position == lastPosition && holder.foreignText.getText().equals("")) {

                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));
                    }

                    lastPosition = holder.getAdapterPosition();
                }
            }
        });

        // This is the third copy of the play-and-reveal listener, attached to the romanization
        // line.
        holder.romanizationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                playSound(PhraseAdapter.this, phrase.getSoundName(), holder.getAdapterPosition());

                if (settings.isForeignTextHidden(context)) {

                    if (position != lastPosition) {

                        notifyItemChanged(lastPosition);
                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));

                    } else if (position == lastPosition && holder.foreignText.getText().equals("")) {

                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));
                    }

                    lastPosition = holder.getAdapterPosition();
                }
            }
        });

        holder.favoriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                        // The favorite flag is changed between realm.beginTransaction() and realm.commitTransaction(); the two
                        // calls bracket the write and must stay paired.
                        realm.beginTransaction();
                        // The commit changes a record in the live results, so onChange follows and
                        // rebinds every row.
                        phrase.setFavorite(!phrase.getFavorite());
                        realm.commitTransaction();

                        // The icon is set at once from the new flag instead of waiting for that
                        // rebind.
                        if (phrase.getFavorite()) {

                            holder.favoriteImage.setImageResource(R.drawable.theme_all_favorite_red);

                        } else {

                            holder.favoriteImage.setImageResource(R.drawable.theme_all_favorite_black);

                        }
            }

        });

        // The share tap reveals the row as a text tap does, but it plays no sound and leaves
        // auto-play untouched.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (settings.isForeignTextHidden(context)) {

                    if (position != lastPosition) {

                        notifyItemChanged(lastPosition);
                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));

                    } else if (position == lastPosition && holder.foreignText.getText().equals("")) {

                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));
                    }

                    lastPosition = holder.getAdapterPosition();
                }

                String nativeCell = translator.getLocalizedText(phrase, nativeLanguage);
                String regionCell = translator.getLocalizedText(phrase, foreignLanguage);
                String scriptCell = translator.getLocalizedRomanization(phrase, foreignLanguage);

                // The text has three lines: native text, foreign text, then romanization. Native
                // "A", foreign "B" and romanization "b" give "A\nB\nb".
                String sharePhrase = nativeCell + "\n" + regionCell + "\n" + scriptCell;

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sharePhrase);
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
            }
        });


        // the whole row view of the holder
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With text hidden, a tap on the row background reveals the row without playing
                // anything.
                if (settings.isForeignTextHidden(context)) {

                    if (position != lastPosition) {

                        notifyItemChanged(lastPosition);
                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));

                    } else if (position == lastPosition && holder.foreignText.getText().equals("")) {

                        holder.foreignText.setText(translator.getLocalizedText(phrase, foreignLanguage));
                        holder.romanizationText.setText(translator.getLocalizedRomanization(phrase, foreignLanguage));
                    }

                    lastPosition = holder.getAdapterPosition();

                } else {

                    // With foreign text visible there is nothing to reveal, so a background tap
                    // only rebinds all rows.
                    notifyDataSetChanged();
                }

            }
        });

        // Auto-play clicks this: it plays the row and reveals it without ending auto-play.
        holder.playButton.setOnClickListener(new PhraseRefreshListener(this, phrase, holder, settings, translator, foreignLanguage));
    }

    @Override
    public int getItemCount() {
        return this.phrases.size();
    }

    @Override
    public void onChange(Object observable) {

        // tell the adapter's observers that the whole data set changed
        notifyDataSetChanged();
    }

    /**
     * Plays assets/sound/<soundName>.mp3 on the adapter's existing player. Unlike the instance
     * playSound, it never builds a player, and it tracks the last row in currentSound and
     * playedAtNormalSpeed.
     */
    public static void playSound(PhraseAdapter adapter, String soundName, int position) {

        // A tap on a row ends auto-play: the callback is told once, as in the row listeners.
        if (adapter.autoPlaying) {
            adapter.autoPlaying = false;
            if (adapter.callback != null) {
                adapter.callback.onPhraseSelected();
            }
        }

        // stop(false) halts playback but keeps the player, so it can be prepared again below.
        if (adapter.player != null) {

            adapter.player.stop(false);
        }

        // Worked example: taps on row 4, row 4, row 4 and then row 7 play at 1.0, 0.6, 1.0 and
        // 1.0. The 0.6 play clears the flag, and every normal-speed play sets it again.
        float speed;

        // replaying the same phrase alternates between normal and reduced speed
        if (position == adapter.currentSound && adapter.playedAtNormalSpeed) {

            adapter.playedAtNormalSpeed = false;
            speed = 0.6f;

        } else {

            adapter.playedAtNormalSpeed = true;
            speed = 1f;
        }


        // This is updated after the test, so the comparison always uses the previous tap.
        adapter.currentSound = position;

        Uri soundUri = Uri.parse("asset:///sound/" + soundName + ".mp3");
        AssetDataSource assetDataSource = new AssetDataSource(adapter.context);

        DataSpec dataSpec = new DataSpec(soundUri, 0);
        try {
            // The source is opened so that getUri() below returns its URI. An open failure is only
            // printed.
            assetDataSource.open(dataSpec);
        } catch (AssetDataSource.AssetDataSourceException assetDataSourceException) {

            assetDataSourceException.printStackTrace();
        }

        // The wrapper is built around the opened asset source and used as the media source's data
        // source factory.
        PlayerDataSource factory = new PlayerDataSource(assetDataSource);

        DrmSessionManager<ExoMediaCrypto> drmSessionManager = DrmSessionManager.DUMMY;
        // The arguments are the URI, the factory, the default extractors, the dummy DRM manager,
        // the default retry policy, no cache key, a continue-loading interval of 1048576 bytes
        // (1024 * 1024), and no tag.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(assetDataSource.getUri(),
                factory, new DefaultExtractorsFactory(), drmSessionManager, new DefaultLoadErrorHandlingPolicy(),
                null, 1048576, null);
        try {
            // The source is closed once the media source holds its URI. A close failure is only
            // printed.
            assetDataSource.close();
        } catch (AssetDataSource.AssetDataSourceException assetDataSourceException) {
            assetDataSourceException.printStackTrace();
        }


        // Preparing replaces whatever clip the stopped player held.
        adapter.player.prepare(mediaSource);

        PlaybackParameters playbackParams = new PlaybackParameters(speed);
        adapter.player.setPlaybackParameters(playbackParams);

        // Playback is started only after the source and speed are set, so the new clip never
        // begins at the old speed.
        adapter.player.setPlayWhenReady(true);


    }

    // PROVIDES REFERENCES TO THE VIEWS
    public class PhraseViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {


        public SimpleTextView nativeText;
        public SimpleTextView foreignText;
        public SimpleTextView romanizationText;
        public ImageView favoriteImage;
        public ImageView shareButton;
        /**
         * This is set to the text layout below, so the replay listener registered in
         * onBindViewHolder fires for taps on that layout.
         */
        public View playButton;

        public PhraseViewHolder(View itemView) {
            super(itemView);


            // The casts require recycler_phrase to use SimpleTextView for these three ids.
            nativeText = (SimpleTextView) itemView.findViewById(R.id.nativeTextView);
            foreignText = (SimpleTextView) itemView.findViewById(R.id.foreignTextView);
            romanizationText = (SimpleTextView) itemView.findViewById(R.id.romanizationTextView);
            favoriteImage = (ImageView) itemView.findViewById(R.id.favoriteImage);

            // The text layout is kept as the play button that auto-play clicks; the second
            // layout is looked up but not kept in a field.
            LinearLayout textLayout = (LinearLayout) itemView.findViewById(R.id.textLayout);
            LinearLayout secondLayout = (LinearLayout) itemView.findViewById(R.id.phraseSecondLayout);
            // The play area is the text layout, so its click listener covers the area that holds
            // the three text lines.
            playButton = textLayout;

            shareButton = (ImageView) itemView.findViewById(R.id.shareButton);

        }

        @Override
        public void onClick(View v) {

        }


    }

    /**
     * Stops the player (building one only when none was given); the speed drops to 0.6 only
     * when the same row is replayed while autoPlaying is true.
     */
    void playSound(String name, int pos){
        // Stopping, not releasing, lets the same instance be prepared again further down.
        if (player != null){
            player.stop(false);
        }
        float speed;
        // This tests autoPlaying, not lastPlayedAtNormalSpeed, so lastPlayedAtNormalSpeed only records the branch taken.
        if (pos == selectedPosition && autoPlaying){
            speed = 0.6f;
            lastPlayedAtNormalSpeed = false;
        }else{
            speed = 1.f;
            lastPlayedAtNormalSpeed = true;
        }
        // This is stored after the test, so the next call compares with this row. The static
        // playSound keeps its own currentSound, so neither path sees the other's last row.
        selectedPosition = pos;

        // The player is built only on first use here. Later calls reuse the same instance.
        if (player == null) player = new SimpleExoPlayer.Builder(context).build();
        Uri soundUri = Uri.parse("asset:///sound/" + name + ".mp3");

        DataSpec dataSpec = new DataSpec(soundUri, 0);
        AssetDataSource dataSource = new AssetDataSource(context);

        try {
            // Opening fills in the URI that getUri() returns below. A failure is only printed.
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

        // The URI comes from the opened source, and 1024 * 1024 bytes is passed as the
        // continue-loading check interval.
        ProgressiveMediaSource audioSource = new ProgressiveMediaSource(dataSource.getUri(),
        dataSourceFactory,
                extractorsFactory,
                drmSessionManager,
                defaultLoadErrorHandlingPolicy,
                null,
                1024 * 1024,
                null);
        try {
            // The source is closed once the media source holds its URI. A close failure is only
            // printed.
            dataSource.close();
        }
        catch (AssetDataSource.AssetDataSourceException e){
            e.printStackTrace();
        }

        // Speed is set after prepare and before play-when-ready, so the clip starts at the chosen
        // rate.
        player.prepare(audioSource);
        player.setPlaybackParameters(new PlaybackParameters(speed));
        player.setPlayWhenReady(true);

    }

    /**
     * Stops the current player and rebinds row position; with position = -1, notifyItemChanged gets an invalid
     * position.
     */
    public void deselect(int position){
        // Stopping here silences the shared player whichever row it was playing, not only the row
        // at position.
        if (player != null){
            player.stop(false);
        }
        // Rebinding the row resets it from the stored data: it empties the foreign text in hidden
        // mode and redraws the star from the saved flag.
        notifyItemChanged(position);
    }


    /**
     * Told when a row tap ends the auto-play state.
     */
    public interface PhraseCallback{
        /**
         * Every shown caller checks the callback for null before calling this, so an adapter may
         * be built without one.
         */
        void onPhraseSelected();
    }

}
