// Stand-in for Play Core's ReviewManager (com.google.android.play.core.review.ReviewManager, 1.8), written as
// the implementation class MainActivity builds; service is its review service. launchReviewFlow shows no UI
// and completes at once; flowsLaunched counts the calls.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

public final class ReviewManager {
    public final ReviewService service;
    public int flowsLaunched;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        flowsLaunched++;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.task;
    }
}
