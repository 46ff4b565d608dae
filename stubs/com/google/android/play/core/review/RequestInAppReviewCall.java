// Stand-in for Play Core's internal review request call (1.8, kept under an obfuscated name). With no Play
// Store to ask, it completes the task at once with a ReviewInfo.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class RequestInAppReviewCall implements Runnable {
    private final TaskCompletionSource<ReviewInfo> result;

    @SuppressWarnings("unchecked")
    public RequestInAppReviewCall(ReviewService service, TaskCompletionSource<?> taskSource, TaskCompletionSource<?> resultSource) {
        this.result = (TaskCompletionSource<ReviewInfo>) resultSource;
    }

    @Override
    public void run() {
        result.setResult(new ReviewInfo());
    }
}
