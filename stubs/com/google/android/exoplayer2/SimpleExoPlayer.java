// Stand-in for ExoPlayer 2.11's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer) and its
// Builder. No audio: the player records the prepared source, the playback speed and the play/stop/release
// state in public fields that tests can read.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class SimpleExoPlayer implements ExoPlayer {
    /** The player most recently built, so a test can look at what was played last. */
    public static SimpleExoPlayer lastBuilt;

    public ProgressiveMediaSource source;
    public float speed = 1f;
    public boolean playWhenReady;
    public boolean stopped;
    public boolean released;

    @Override
    public void prepare(ProgressiveMediaSource source) {
        this.source = source;
        this.stopped = false;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        // A null argument throws here; ExoPlayer 2.11 takes null as the default speed 1.
        this.speed = parameters.speed;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void stop(boolean reset) {
        this.stopped = true;
        if (reset) {
            this.source = null;
        }
    }

    /** The player can no longer be used. */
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

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            lastBuilt = new SimpleExoPlayer();
            return lastBuilt;
        }
    }
}
