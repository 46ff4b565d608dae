// Stand-in for ExoPlayer 2.11's DataSource and DataSource.Factory (com.google.android.exoplayer2.upstream).
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSource {
    long open(DataSpec dataSpec) throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
