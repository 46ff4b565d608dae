package app.ui.listeners;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Returns the stored source from createDataSource(); VocabularyTestWrite plays its sounds through it.
 */
public final class WriteTestDataProvider implements DataSource.Factory {

    public final AssetDataSource source;

    @Override
    public final DataSource createDataSource() {
        return source;
    }

    public WriteTestDataProvider(AssetDataSource source) {
        this.source = source;
    }
}
