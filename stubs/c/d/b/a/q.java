// Stand-in for ExoPlayer 2.11's BasePlayer (com.google.android.exoplayer2.BasePlayer), under the obfuscated
// name the app uses; e(boolean) is stop(boolean reset).
package c.d.b.a;

public abstract class q implements x {
    public abstract void e(boolean reset);
}
