// Stand-in for ExoPlayer 2.11's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer) and its
// Builder, under the obfuscated names the app uses. No audio: the player records the prepared source, the
// playback speed and the play/stop/release state in public fields that tests can read.
package c.d.b.a;

import android.content.Context;
import android.net.Uri;

import c.d.b.a.a1.s;

public class p0 extends q {
    /** The player most recently built, so a test can look at what was played last. */
    public static p0 lastBuilt;

    public s source;
    public float speed = 1f;
    public boolean playWhenReady;
    public boolean stopped;
    public boolean released;

    /** prepare(MediaSource) */
    @Override
    public void g(s source) {
        this.source = source;
        this.stopped = false;
    }

    /** setPlaybackParameters(PlaybackParameters) */
    @Override
    public void a(h0 parameters) {
        this.speed = parameters.speed;
    }

    /** setPlayWhenReady(boolean) */
    @Override
    public void b(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** stop(boolean reset) */
    @Override
    public void e(boolean reset) {
        this.stopped = true;
        if (reset) {
            this.source = null;
        }
    }

    /** release(): the player can no longer be used. */
    @Override
    public void release() {
        this.released = true;
        this.stopped = true;
        this.source = null;
    }

    /** The uri of the prepared source, or null. */
    public Uri getUri() {
        return source == null ? null : source.uri;
    }

    /** True while a prepared source would be sounding. */
    public boolean isPlaying() {
        return source != null && playWhenReady && !stopped;
    }

    /** SimpleExoPlayer.Builder */
    public static final class b_2 {
        public b_2(Context context) {
        }

        /** build() */
        public p0 a() {
            lastBuilt = new p0();
            return lastBuilt;
        }
    }
}
