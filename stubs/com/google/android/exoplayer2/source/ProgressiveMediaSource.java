// Stand-in for ExoPlayer 2.11's ProgressiveMediaSource (com.google.android.exoplayer2.source), with its
// 8-argument constructor. It keeps the uri and the data source factory.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ProgressiveMediaSource {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;

    /**
     * Ignores the six other arguments, which ExoPlayer's source keeps and uses for loading.
     */
    public ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, DrmSessionManager<?> drmSessionManager,
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
