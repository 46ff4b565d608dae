package app.ui.listeners;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.mivovik.learngreekfree.VocabularyTestListen;

/**
 * Returns the stored source from createDataSource() after reading a static field of VocabularyTestListen, so that
 * class is initialized first.
 */
public final class ListenTestDataProvider implements DataSource.Factory {

    public final AssetDataSource source;

    @Override
    public final DataSource createDataSource() {
        AssetDataSource source = this.source;
        // reading this static field makes sure the activity class is initialized
        int defaultZero = VocabularyTestListen.DEFAULT_ZERO;
        return source;
    }

    /**
     * Keeps the source that createDataSource() returns unchanged on every call.
     */
    public ListenTestDataProvider(AssetDataSource source) {
        this.source = source;
    }
}
