// Stand-in for ExoPlayer 2.11's ProgressiveMediaSource (com.google.android.exoplayer2.source), under the
// obfuscated name the app uses, with its 8-argument constructor. It keeps the uri and the data source factory.
package c.d.b.a.a1;

import android.net.Uri;

public final class s {
    public final Uri uri;
    public final c.d.b.a.e1.i.a_2 dataSourceFactory;

    public s(Uri uri, c.d.b.a.e1.i.a_2 dataSourceFactory, c.d.b.a.x0.f extractorsFactory,
            c.d.b.a.w0.f<?> drmSessionManager, c.d.b.a.e1.m loadErrorHandlingPolicy,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
