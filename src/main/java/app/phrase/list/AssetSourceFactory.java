package app.phrase.list;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Data source factory that hands out the asset source opened by the caller.
 */
public final class AssetSourceFactory implements DataSource.Factory {

    public final AssetDataSource source;

    public AssetSourceFactory(AssetDataSource source) {
        this.source = source;
    }

    @Override
    public final DataSource createDataSource() {
        // Every call returns this one instance rather than a new source.
        return source;
    }
}
