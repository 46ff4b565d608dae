package app.phrase.list;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.phrase.model.PhraseRecord;
import app.dorbeno.localization.LanguageStringSelector;
import c.d.b.a.p0;
import app.dorbeno.z;

import com.mivovik.learngreekfree.DorbenoActivity;
import com.mivovik.learngreekfree.R;

/**
 * Adapter for phrase rows: it owns the one shared player and the selection state that all row
 * listeners read and change.
 */
public class PhraseAdapter extends RecyclerView.Adapter{

    public final DorbenoActivity owner;

    public Context context;
    public PhraseCallback callback;
    public z<PhraseRecord> phrases;
    public c.d.b.a.x player;
    /**
     * playing marks the state the callback is told to leave; isPlaying records which volume branch
     * playSound took last.
     */
    public Boolean playing, isLooping, isPlaying;
    /**
     * selectedPosition is the last row played (-1 for none), lastPosition the row whose texts are
     * revealed (-1 for none), and position the last tapped row.
     */
    public int selectedPosition, lastPosition, position;

    public PhraseAdapter(z<PhraseRecord> phrases, DorbenoActivity owner) {


        this.owner = owner;
        // The owning activity also serves as the Context.
        this.context = owner;

        this.phrases = phrases;

        playing = false;
        isLooping = false;
        isPlaying = true;
        selectedPosition = -1;
        lastPosition = -1;
        position = 0;

    }



    @Override
    public PhraseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_phrases, parent, false);

        PhraseViewHolder holder = new PhraseViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // get the current phrase
        final PhraseViewHolder p = (PhraseViewHolder)holder;
        final PhraseRecord phrase = phrases.get(position);
        final LanguageStringSelector translator = new LanguageStringSelector();

        // The native text uses NATIVE_LANGUAGE, which defaults to "ja", and FOREIGN_LANGUAGE
        // defaults to "en".
        p.nativeText.setText(translator.getLocalizedNameByCode(phrase, owner.sharedPrefs.getString("NATIVE_LANGUAGE", "ja")));


        // Foreign text and copy handlers are bound only when the setting is enabled, otherwise
        // whatever a recycled view held stays in place.
        if (owner.settings.isEnabled(context)){
            String region = translator.getLocalizedNameByCode(phrase, owner.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("FOREIGN_LANGUAGE", "en"));
            p.foreignText.setText(region);

            p.nativeText.setOnLongClickListener(new CopyWordListener(this, translator, phrase, owner.sharedPrefs.getString("NATIVE_LANGUAGE", "ja")));

            p.foreignText.setOnLongClickListener(new CopyForeignListener(this, translator, phrase, owner.sharedPrefs.getString("FOREIGN_LANGUAGE", "en")));
        }

        if (owner.settings.isEnabled(context)){
            p.romanizationText.setText(translator.getLocalizedScriptNameByCode(phrase, owner.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("FOREIGN_LANGUAGE", "en")));

            // This replaces the CopyForeignListener set just above, so only CopyPhraseListener
            // stays on the foreign text.
            p.foreignText.setOnLongClickListener(new CopyPhraseListener(this, translator, phrase, owner.sharedPrefs.getString("FOREIGN_LANGUAGE", "en")));

        }

        int currentAPIVersion = Build.VERSION.SDK_INT;
        // Smooth scrolling is turned on only for LOLLIPOP and later.
        if(currentAPIVersion>=Build.VERSION_CODES.LOLLIPOP){
            p.scrollView.setSmoothScrollingEnabled(true);
        }

        p.frmLayout.setOnClickListener(new SpeakPhraseListener(this, p, phrase, owner.settings, translator, owner.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("FOREIGN_LANGUAGE", "en")));

        p.nativeText.setOnClickListener(new PhraseTapListener(this, p, phrase, owner.settings, translator, owner.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("FOREIGN_LANGUAGE", "en")));
        p.foreignText.setOnClickListener(new PhraseSelectListener(this, p, phrase, owner.settings, translator, owner.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("FOREIGN_LANGUAGE", "en")));

        // The share handler gets the foreign code as text and the native code as secondText, in
        // that order.
        p.share.setOnClickListener(new SharePhraseListener(this, owner.settings, (p), translator, phrase, owner.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("FOREIGN_LANGUAGE", "en"), owner.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("NATIVE_LANGUAGE", "ja")));

        p.loopPlay.setOnClickListener(new PhraseRefreshListener(this, phrase, p, owner.settings, translator, owner.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getString("FOREIGN_LANGUAGE", "en")));

        p.favorite.setOnClickListener(new ToggleFavoriteListener(this, phrase, p));

        // Both branches set the star, so a recycled view never keeps a stale icon.
        if (phrase.getFavorite()){
            p.favorite.setImageResource(R.drawable.staron);
        }else{
            p.favorite.setImageResource(R.drawable.staroff);
        }

    }

    @Override
    public int getItemCount() {
        return phrases.size();
    }

    // PROVIDES REFERENCES TO THE VIEWS
    public static class PhraseViewHolder extends RecyclerView.ViewHolder {

        TextView foreignText, nativeText, romanizationText;
        LinearLayout frmLayout;
        ScrollView scrollView;
        ImageButton share, loopPlay, favorite;

        public PhraseViewHolder(View itemView) {
            super(itemView);

            foreignText = (TextView)itemView.findViewById(R.id.phraseForeignTextView);
            nativeText = (TextView)itemView.findViewById(R.id.phraseNativeTextView);
            frmLayout = (LinearLayout)itemView.findViewById(R.id.phraseFrmLayout);
            romanizationText = (TextView)itemView.findViewById(R.id.romanizationText);
            scrollView = (ScrollView)itemView.findViewById(R.id.phraseRomanizationScrollView);
            share = (ImageButton)itemView.findViewById(R.id.phraseShareButton);
            loopPlay = (ImageButton)itemView.findViewById(R.id.phraseRefreshButton);
            favorite = (ImageButton)itemView.findViewById(R.id.phraseFavoriteButton);
        }
    }

    /**
     * Stops any old player and builds a new one per tap; the volume drops to 0.6 only when the
     * same row is replayed while playing is true.
     */
    void playSound(String name, int pos){
        if (player != null){
            ((c.d.b.a.q) player).e(false);
        }
        float vol;
        // This tests playing, not isPlaying, so isPlaying only records the branch taken.
        if (pos == selectedPosition && playing){
            vol = 0.6f;
            isPlaying = false;
        }else{
            vol = 1.f;
            isPlaying = true;
        }
        selectedPosition = pos;

        player = new p0.b_2(context).a();
        // The name is placed unescaped in the asset path under sound/ with ".mp3" added.
        Uri phrase = Uri.parse("asset:///sound/" + name + ".mp3");

        c.d.b.a.e1.j dataSpec = new c.d.b.a.e1.j(phrase, 0);
        c.d.b.a.e1.e dataSource = new c.d.b.a.e1.e(context);

        try {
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

        player.g(audioSource);
        player.a(new c.d.b.a.h0(vol));
        player.b(true);

    }

    /**
     * Stops the current player and rebinds row i; with i = -1, notifyItemChanged gets an invalid
     * position.
     */
    public void deselect(int i){
        if (player != null){
            ((c.d.b.a.q) player).e(false);
        }
        notifyItemChanged(i);
    }


    /**
     * Told when a row tap ends the playing state.
     */
    public interface PhraseCallback{
        void onPhraseSelected();
    }

}
