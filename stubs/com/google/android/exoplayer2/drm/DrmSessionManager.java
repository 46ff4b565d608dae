// Stand-in for ExoPlayer 2.11's DrmSessionManager (com.google.android.exoplayer2.drm), with its DUMMY.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T extends ExoMediaCrypto> {
    DrmSessionManager<ExoMediaCrypto> DUMMY = new DrmSessionManager<ExoMediaCrypto>() {
    };
}
