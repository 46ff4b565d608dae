// Stand-in for ExoPlayer 2.11's ExoMediaCrypto (com.google.android.exoplayer2.drm), under the obfuscated
// name the app uses (a type argument only).
package c.d.b.a.w0;

public interface h {
}
