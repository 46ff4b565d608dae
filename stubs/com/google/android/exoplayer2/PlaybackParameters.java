// Stand-in for ExoPlayer 2.11's PlaybackParameters (com.google.android.exoplayer2.PlaybackParameters).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        // No check here; ExoPlayer throws for a speed that is not above zero.
        this.speed = speed;
    }
}
