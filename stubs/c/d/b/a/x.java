// Stand-in for ExoPlayer 2.11's ExoPlayer interface (com.google.android.exoplayer2.ExoPlayer), under the
// obfuscated name the app uses. Sound output is a device, so the stand-in player only records what it is told.
package c.d.b.a;

public interface x {
    /** prepare(MediaSource) */
    void g(c.d.b.a.a1.s source);

    /** setPlaybackParameters(PlaybackParameters) */
    void a(h0 parameters);

    /** setPlayWhenReady(boolean) */
    void b(boolean playWhenReady);

    /** release() */
    void release();
}
