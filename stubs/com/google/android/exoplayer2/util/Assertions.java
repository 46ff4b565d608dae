// Stand-in for ExoPlayer's Assertions (com.google.android.exoplayer2.util.Assertions), whose
// checkState(boolean, Object) R8 merged with the one of the Play services Preconditions; MainActivity calls it.
package com.google.android.exoplayer2.util;

public final class Assertions {
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
