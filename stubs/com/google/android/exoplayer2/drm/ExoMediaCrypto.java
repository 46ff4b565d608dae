// Stand-in for ExoPlayer 2.11's ExoMediaCrypto (com.google.android.exoplayer2.drm), a type argument only.
package com.google.android.exoplayer2.drm;

public interface ExoMediaCrypto {
}
