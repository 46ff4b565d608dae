// Stand-in for ExoPlayer 2.11's ExoPlayer interface (com.google.android.exoplayer2.ExoPlayer), with the
// Player methods the app calls. Sound output is a device, so the stand-in player only records what it is told.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public interface ExoPlayer {
    void prepare(ProgressiveMediaSource source);

    void setPlaybackParameters(PlaybackParameters parameters);

    void setPlayWhenReady(boolean playWhenReady);

    void stop(boolean reset);

    void release();
}
