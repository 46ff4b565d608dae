package app.ui.listeners;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.mivovik.learngreekfree.VocabularyActivity;

/**
 * Supplies the wrapped source through createDataSource() and touches a static field of VocabularyActivity first,
 * so that class is loaded before the source is handed out.
 */
public final class VocabularyDataProvider implements DataSource.Factory {

    public final AssetDataSource source;

    @Override
    public final DataSource createDataSource() {
        AssetDataSource source = this.source;
        // reading this static field makes sure the activity class is initialized
        int defaultZero = VocabularyActivity.DEFAULT_ZERO;
        return source;
    }

    /**
     * Stores the source that every call to createDataSource() returns.
     */
    public VocabularyDataProvider(AssetDataSource source) {
        this.source = source;
    }
}
