package app.dorbeno.core;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.mivovik.learngreekfree.MainActivity;

import java.util.Calendar;

/**
 * Receives the answer to MainActivity's in-app review request. When the request succeeded it
 * launches the review flow and moves RATE_TIME on by 48 hours, the same step as after the first
 * start, so the review is not requested on every launch.
 */
public class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;
    public final ReviewManager reviewManager;

    public ReviewCompleteListener(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // On failure nothing is launched and RATE_TIME keeps its old value.
        if (task.isSuccessful()) {
            // The flow's outcome is not awaited; RATE_TIME moves on whether or not a review is
            // left.
            reviewManager.launchReviewFlow(activity, task.getResult());
            Calendar next = Calendar.getInstance();
            // This counts from now, not from the old RATE_TIME: a success at noon sets it to noon
            // two days later.
            next.add(Calendar.HOUR, 48);
            activity.saveRateTime(activity, next.getTimeInMillis());
        }
    }
}
