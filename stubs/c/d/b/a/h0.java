// Stand-in for ExoPlayer 2.11's PlaybackParameters (com.google.android.exoplayer2.PlaybackParameters),
// under the obfuscated name the app uses.
package c.d.b.a;

public final class h0 {
    public final float speed;

    public h0(float speed) {
        this.speed = speed;
    }
}
