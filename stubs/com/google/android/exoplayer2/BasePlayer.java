// Stand-in for ExoPlayer 2.11's BasePlayer (com.google.android.exoplayer2.BasePlayer).
package com.google.android.exoplayer2;

public abstract class BasePlayer implements ExoPlayer {
}
