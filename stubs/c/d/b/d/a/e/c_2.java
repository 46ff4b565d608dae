// Stand-in for Play Core's ReviewManager implementation (1.8), under the obfuscated name MainActivity uses;
// a is its review service. launchReviewFlow shows no UI and completes at once; flowsLaunched counts the calls.
package c.d.b.d.a.e;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;

import c.d.b.d.a.g.n;

public final class c_2 {
    public final g a;
    public int flowsLaunched;

    public c_2(g service) {
        this.a = service;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        flowsLaunched++;
        n<Void> source = new n<>();
        source.setResult(null);
        return source.a;
    }
}
