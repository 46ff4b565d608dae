// Stand-in for Play Core's ReviewInfo (com.google.android.play.core.review.ReviewInfo, 1.8): the token a
// review request yields and launchReviewFlow takes. It holds nothing.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
