package app.phrase.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.mivovik.learngreekfree.R;
import com.mivovik.learngreekfree.Utils.SimpleTextView;

import app.dorbeno.localization.LanguageStringSelector;
import app.dorbeno.localization.SettingsStore;
import app.phrase.model.LanguageScriptStrings;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Phrase list adapter. It subscribes to phrases in its constructor and rebinds every row on any
 * change. playSound keeps the repeat-tap speed state in selectedIndex and playedAtNormalSpeed.
 */
public class DorbenoAdapter extends RecyclerView.Adapter implements RealmChangeListener {

    public interface PhraseListener {
        public void onPhraseAction();
    }

    public Context context;
    public ExoPlayer player;
    /**
     * -1 matches no row position, so the first tap of any phrase plays at normal speed.
     */
    public int selectedIndex = -1;
    public int previousIndex = -1;
    /**
     * This is a Boolean object. playSound unboxes it when the same position is tapped again, so a
     * null here throws NullPointerException.
     */
    public Boolean playedAtNormalSpeed = true;
    public Boolean autoPlaying = false;
    public int tappedPosition = 0;
    public RealmResults<LanguageScriptStrings> phrases;
    public Realm realm;
    public PhraseListener listener;
    // The row the auto-play task clicks next; the activity advances it.
    public int currentPosition = 0;

    /**
     * This must run on a looper thread, since Realm only allows change listeners there.
     */
    public DorbenoAdapter(RealmResults<LanguageScriptStrings> phrases, ExoPlayer player,
                          Context context, Realm realm,
                          PhraseListener listener) {
        super();
        this.phrases = phrases;
        this.context = context;
        this.realm = realm;
        this.player = player;
        this.listener = listener;
        // Passes this adapter, which implements RealmChangeListener, to phrases.addChangeListener, so onChange(Object) below can be
        // called on it; the list is held by reference, not copied.
        phrases.addChangeListener(this);
    }

    @Override
    public int getItemCount() {
        // This counts the live results, so the size follows Realm changes between binds.
        return phrases.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // The cast holds only because onCreateViewHolder always creates a PhraseViewHolder; any other holder type
        // here throws ClassCastException.
        PhraseViewHolder phraseHolder = (PhraseViewHolder) holder;
        // pos must be below phrases.size(); the item comes straight from the live results.
        final LanguageScriptStrings item = phrases.get(pos);
        final LanguageStringSelector selector = new LanguageStringSelector();
        // A new SettingsStore is made on every bind, so both language codes and the hidden-foreign
        // flag are re-read each time a row is shown.
        SettingsStore settingsStore = new SettingsStore();
        // SettingsStore supplies the fallbacks, "ja" and "en", when nothing is saved.
        String nativeLanguageCode = settingsStore.getString(context, "NATIVE_LANGUAGE");
        String foreignLanguageCode = settingsStore.getString(context, "FOREIGN_LANGUAGE");
        phraseHolder.nativeText.setText(selector.getLocalizedText(item, nativeLanguageCode));
        // Both texts are cleared explicitly because holders are recycled; without this a reused
        // row would keep another phrase's foreign and romanization text.
        if (settingsStore.isForeignTextHidden(context)) {
            phraseHolder.foreignText.setText("");
            phraseHolder.romanizationText.setText("");
        } else {
            phraseHolder.foreignText.setText(selector.getLocalizedText(item, foreignLanguageCode));
            phraseHolder.romanizationText.setText(selector.getLocalizedRomanization(item, foreignLanguageCode));
        }
        // Both branches set an icon so a recycled row never keeps the previous item's favorite
        // state.
        if (item.getFavorite()) {
            phraseHolder.favoriteIcon.setImageResource(R.drawable.theme_all_favorite_red);
        } else {
            phraseHolder.favoriteIcon.setImageResource(R.drawable.theme_all_favorite_black);
        }

        // Listeners are rebuilt on every bind and capture this item and these language codes, so a
        // recycled row never acts on the phrase it showed before.
        phraseHolder.nativeText.setOnLongClickListener(new ForeignTextLongClickListener(this, selector, item, foreignLanguageCode));

        phraseHolder.foreignText.setOnLongClickListener(new NativeTextLongClickListener(this, selector, item, foreignLanguageCode));

        phraseHolder.romanizationText.setOnLongClickListener(new RomanizationTextLongClickListener(this, selector, item, foreignLanguageCode));

        phraseHolder.nativeText.setOnClickListener(new PhraseClickListener(this, phraseHolder, item, settingsStore, selector, foreignLanguageCode));

        phraseHolder.foreignText.setOnClickListener(new PhraseRowClickListener(this, phraseHolder, item, settingsStore, selector, foreignLanguageCode));

        phraseHolder.romanizationText.setOnClickListener(new PhraseTextClickListener(this, phraseHolder, item, settingsStore, selector, foreignLanguageCode));

        phraseHolder.shareButton.setOnClickListener(new PhraseShareClickListener(this, settingsStore, phraseHolder, selector, item, foreignLanguageCode, nativeLanguageCode));

        phraseHolder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, item, phraseHolder));

        phraseHolder.itemView.setOnClickListener(new PhraseSoundRowClickListener(this, item, phraseHolder, settingsStore, selector, foreignLanguageCode));
    }

    @Override
    public void onChange(Object messageThatChanged) {
        // Every change rebinds all rows, so RecyclerView gets no per-item insert or remove events
        // to animate.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_phrase, parent, false);

        // The holder constructor ignores its listener argument, so passing null has no effect.
        return new PhraseViewHolder(view, null);
    }

    /**
     * Stops the current sound, then loads and starts the asset named by soundName; pos decides the
     * speed.
     */
    public static void playSound(DorbenoAdapter adapter, String soundName, int pos) {
        if (adapter.player != null) {
            // stop(false) halts the current sound without resetting the player, and prepare below
            // replaces the source.
            adapter.player.stop(false);
        }
        // Tapping the same phrase twice in a row plays it with 0.6 instead of 1.
        float speed = 1;
        // playedAtNormalSpeed alternates on repeated taps of one position. Tapping pos 3 three times gives
        // speeds 1, 0.6, 1, because the second tap sets playedAtNormalSpeed to false and the third resets it.
        // Tapping a different position always gives 1.
        if ((pos == adapter.selectedIndex) && (adapter.playedAtNormalSpeed)) {
            adapter.playedAtNormalSpeed = false;
            speed = 0.6f;
        } else {
            adapter.playedAtNormalSpeed = true;
        }
        // Stored after the comparison above, so the check sees the position of the previous tap.
        adapter.selectedIndex = pos;
        // soundName is used directly as the file name under the sound folder of the assets, so it must
        // match an asset name exactly, without the extension.
        String filename = "asset:///sound/" + soundName + ".mp3";

        Uri assetUri = Uri.parse(filename);
        // Position 0 is given with no length, so the whole asset is read.
        DataSpec dataSpec = new DataSpec(assetUri, 0);
        AssetDataSource dataSource = new AssetDataSource(adapter.context);
        // A failure here is only printed; execution continues and the player is still given the
        // media source.
        try {
            // Opening resolves the asset, so getUri() below has a URI to give the media source.
            dataSource.open(dataSpec);
        } catch (AssetDataSource.AssetDataSourceException exception) {
            exception.printStackTrace();
        }
        // The factory gives back this same source each time the player asks for one.
        PlayerDataFactory dataSourceFactory = new PlayerDataFactory(dataSource);
        // 1048576 is 1024 * 1024.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(dataSource.getUri(), dataSourceFactory, new DefaultExtractorsFactory(), DrmSessionManager.DUMMY, new DefaultLoadErrorHandlingPolicy(), null, 1048576, null);
        try {
            // The source is closed before prepare; the player opens the same instance again
            // through the factory when it loads.
            dataSource.close();
        } catch (AssetDataSource.AssetDataSourceException exception) {
            exception.printStackTrace();
        }
        adapter.player.prepare(mediaSource);
        PlaybackParameters playbackParams = new PlaybackParameters(speed);
        // Parameters are set after the source is prepared, so the speed chosen above applies to
        // this sound.
        adapter.player.setPlaybackParameters(playbackParams);
        // Playback begins once the player is ready, and this call returns at once.
        adapter.player.setPlayWhenReady(true);
    }

    /**
     * Looks up the row views once per inflated view, so onBindViewHolder only fills them in.
     */
    public class PhraseViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public SimpleTextView nativeText;
        public SimpleTextView foreignText;
        public ImageView favoriteIcon;
        public SimpleTextView romanizationText;
        public ImageView shareButton;
        // The sound row that auto-play clicks: the whole row view.
        public View playButton;

        public PhraseViewHolder(View view, final ForeignTextLongClickListener listener)  {
            super(view);
            // The casts require these ids to be SimpleTextView views in recycler_phrase; any other
            // type throws ClassCastException.
            nativeText = (SimpleTextView) view.findViewById(R.id.nativeTextView);
            foreignText = (SimpleTextView) view.findViewById(R.id.foreignTextView);
            favoriteIcon = view.findViewById(R.id.favoriteImage);
            romanizationText = (SimpleTextView) view.findViewById(R.id.romanizationTextView);
            LinearLayout textLayout = view.findViewById(R.id.textLayout);
            LinearLayout phraseSecondLayout = view.findViewById(R.id.phraseSecondLayout);
            ImageView shareButton = view.findViewById(R.id.shareButton);
            this.shareButton = shareButton;
            playButton = view;
        }


        @Override
        public void onClick(View view) {
        }

    }


}
