// Stand-in for ExoPlayer 2.11's DefaultLoadErrorHandlingPolicy (com.google.android.exoplayer2.upstream),
// under the obfuscated name the app uses. It carries no behaviour.
package c.d.b.a.e1;

public final class m {
}
