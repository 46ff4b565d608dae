// Stand-in for ExoPlayer 2.11's DataSpec (com.google.android.exoplayer2.upstream.DataSpec).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/**
 * Unlike ExoPlayer's DataSpec, it keeps no position, length or key.
 */
public final class DataSpec {
    public final Uri uri;
    public final int flags;

    public DataSpec(Uri uri, int flags) {
        this.uri = uri;
        this.flags = flags;
    }
}
