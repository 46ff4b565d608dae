// Stand-in for ExoPlayer 2.11's DefaultExtractorsFactory (com.google.android.exoplayer2.extractor). It
// carries no behaviour.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
