// Stand-in for ExoPlayer 2.11's AssetDataSource (com.google.android.exoplayer2.upstream.AssetDataSource),
// under the obfuscated name the app uses. M(DataSpec) really opens the asset through the context's
// AssetManager ("asset:///sound/x.mp3" -> "sound/x.mp3") and throws a_2 when it is missing; the stream stays
// open until close().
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
    private InputStream in;

    public e(Context context) {
        this.assetManager = context.getAssets();
    }

    /** open(DataSpec): opens the asset and measures it; there is no playback to read it. */
    @Override
    public long M(j dataSpec) throws a_2 {
        f = dataSpec.uri;
        String path = f.getPath() == null ? "" : f.getPath();
        if (path.startsWith("/android_asset/")) {
            path = path.substring(15);
        } else if (path.startsWith("/")) {
            path = path.substring(1);
        }
        try {
            in = assetManager.open(path, AssetManager.ACCESS_RANDOM);
            length = in.available();
            return length;
        } catch (IOException ex) {
            throw new a_2(ex);
        }
    }

    /** close(): closes the stream of the last open. */
    public void close() throws a_2 {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ex) {
            throw new a_2(ex);
        } finally {
            in = null;
        }
    }

    /** AssetDataSource.AssetDataSourceException */
    public static final class a_2 extends IOException {
        public a_2(IOException cause) {
            super(cause);
        }
    }
}
