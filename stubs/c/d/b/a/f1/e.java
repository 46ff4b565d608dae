// Stand-in for the checkState helper that R8 merged from ExoPlayer's Assertions and the Play services
// Preconditions into c.d.b.a.f1.e; MainActivity calls it as n(boolean, Object).
package c.d.b.a.f1;

public final class e {
    public static void n(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
