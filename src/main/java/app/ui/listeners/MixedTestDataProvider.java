package app.ui.listeners;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.mivovik.learngreekfree.VocabularyTestMixed;

/**
 * Returns the stored source from createDataSource() after reading a static field of VocabularyTestMixed, so that
 * class is initialized first.
 */
public final class MixedTestDataProvider implements DataSource.Factory {

    public final AssetDataSource source;

    @Override
    public final DataSource createDataSource() {
        AssetDataSource source = this.source;
        // reading this static field makes sure the activity class is initialized
        int zeroIndex = VocabularyTestMixed.ZERO_INDEX;
        return source;
    }

    /**
     * Keeps the source that createDataSource() returns.
     */
    public MixedTestDataProvider(AssetDataSource source) {
        this.source = source;
    }
}
