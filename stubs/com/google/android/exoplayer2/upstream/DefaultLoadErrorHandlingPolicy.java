// Stand-in for ExoPlayer 2.11's DefaultLoadErrorHandlingPolicy (com.google.android.exoplayer2.upstream).
// It carries no behaviour.
package com.google.android.exoplayer2.upstream;

public final class DefaultLoadErrorHandlingPolicy {
}
