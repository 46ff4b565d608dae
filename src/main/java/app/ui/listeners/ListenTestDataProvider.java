package app.ui.listeners;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Returns the stored source from createDataSource(); VocabularyTestListen plays its sounds through it.
 */
public final class ListenTestDataProvider implements DataSource.Factory {

    public final AssetDataSource source;

    @Override
    public final DataSource createDataSource() {
        return source;
    }

    /**
     * Keeps the source that createDataSource() returns unchanged on every call.
     */
    public ListenTestDataProvider(AssetDataSource source) {
        this.source = source;
    }
}
