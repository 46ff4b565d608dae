// Stand-in for ExoPlayer 2.11's AssetDataSource (com.google.android.exoplayer2.upstream.AssetDataSource),
// under the obfuscated name the app uses. M(DataSpec) really opens the asset through the context's
// AssetManager ("asset:///sound/x.mp3" -> "sound/x.mp3") and throws a_2 when it is missing.
package c.d.b.a.e1;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class e implements i {
    private final AssetManager assetManager;
    /** The uri of the last open (AssetDataSource's uri, read by the app as getUri()). */
    public Uri f;
    /** Bytes the opened asset holds. */
    public long length;

    public e(Context context) {
        this.assetManager = context.getAssets();
    }

    /** open(DataSpec): opens the asset to check it is there and measure it; there is no playback to feed. */
    @Override
    public long M(j dataSpec) throws a_2 {
        f = dataSpec.uri;
        String path = f.getPath() == null ? "" : f.getPath();
        if (path.startsWith("/android_asset/")) {
            path = path.substring(15);
        } else if (path.startsWith("/")) {
            path = path.substring(1);
        }
        try (InputStream in = assetManager.open(path, AssetManager.ACCESS_RANDOM)) {
            length = in.available();
            return length;
        } catch (IOException ex) {
            throw new a_2(ex);
        }
    }

    /** AssetDataSource.AssetDataSourceException */
    public static final class a_2 extends IOException {
        public a_2(IOException cause) {
            super(cause);
        }
    }
}
