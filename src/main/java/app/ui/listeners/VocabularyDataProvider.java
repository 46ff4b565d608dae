package app.ui.listeners;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Supplies the wrapped source through createDataSource().
 */
public final class VocabularyDataProvider implements DataSource.Factory {

    public final AssetDataSource source;

    @Override
    public final DataSource createDataSource() {
        return source;
    }

    /**
     * Stores the source that every call to createDataSource() returns.
     */
    public VocabularyDataProvider(AssetDataSource source) {
        this.source = source;
    }
}
