// Stand-in for ExoPlayer 2.11's DrmSessionManager (com.google.android.exoplayer2.drm), under the obfuscated
// name the app uses; a is DrmSessionManager.DUMMY.
package c.d.b.a.w0;

public interface f<T extends h> {
    f<h> a = new f<h>() {
    };
}
