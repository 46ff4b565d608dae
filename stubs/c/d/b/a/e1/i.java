// Stand-in for ExoPlayer 2.11's DataSource and DataSource.Factory (com.google.android.exoplayer2.upstream),
// under the obfuscated names the app uses.
package c.d.b.a.e1;

import java.io.IOException;

public interface i {
    /** open(DataSpec) */
    long M(j dataSpec) throws IOException;

    /** DataSource.Factory */
    interface a_2 {
        /** createDataSource() */
        i a();
    }
}
