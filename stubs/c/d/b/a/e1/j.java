// Stand-in for ExoPlayer 2.11's DataSpec (com.google.android.exoplayer2.upstream.DataSpec), under the
// obfuscated name the app uses.
package c.d.b.a.e1;

import android.net.Uri;

public final class j {
    public final Uri uri;
    public final int flags;

    public j(Uri uri, int flags) {
        this.uri = uri;
        this.flags = flags;
    }
}
