package app.ui.listeners;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.mivovik.learngreekfree.VocabularyTestWrite;

/**
 * Returns the stored source from createDataSource(), initializing VocabularyTestWrite first.
 */
public final class WriteTestDataProvider implements DataSource.Factory {

    public final AssetDataSource source;

    @Override
    public final DataSource createDataSource() {
        AssetDataSource source = this.source;
        // reading this static field makes sure the activity class is initialized
        String[] greekLetters = VocabularyTestWrite.greekLetters;
        return source;
    }

    public WriteTestDataProvider(AssetDataSource source) {
        this.source = source;
    }
}
