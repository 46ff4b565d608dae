// Stand-in for ExoPlayer 2.11's AssetDataSource (com.google.android.exoplayer2.upstream.AssetDataSource).
// open(DataSpec) really opens the asset through the context's AssetManager ("asset:///sound/x.mp3" ->
// "sound/x.mp3") and throws AssetDataSourceException when it is missing; the stream stays open until close().
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource implements DataSource {
    private final AssetManager assetManager;
    /** The uri of the last open. */
    private Uri uri;
    /** Bytes the opened asset holds. */
    public long length;
    private InputStream in;

    public AssetDataSource(Context context) {
        this.assetManager = context.getAssets();
    }

    /** Opens the asset and measures it; there is no playback to read it. */
    @Override
    public long open(DataSpec dataSpec) throws AssetDataSourceException {
        uri = dataSpec.uri;
        String path = uri.getPath() == null ? "" : uri.getPath();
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
            throw new AssetDataSourceException(ex);
        }
    }

    public Uri getUri() {
        return uri;
    }

    /** Closes the stream of the last open. */
    public void close() throws AssetDataSourceException {
        // The uri stays set after close here; ExoPlayer's AssetDataSource clears it, so its
        // getUri() then gives null.
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ex) {
            throw new AssetDataSourceException(ex);
        } finally {
            in = null;
        }
    }

    public static final class AssetDataSourceException extends IOException {
        public AssetDataSourceException(IOException cause) {
            super(cause);
        }
    }
}
