// Stand-in for ExoPlayer 2.11's DefaultExtractorsFactory (com.google.android.exoplayer2.extractor), under
// the obfuscated name the app uses. It carries no behaviour.
package c.d.b.a.x0;

public final class f {
}
