// Stand-in for Play Core's internal review request call (1.8), under the obfuscated name MainActivity uses.
// With no Play Store to ask, it completes the task at once with a ReviewInfo.
package c.d.b.d.a.e;

import com.google.android.play.core.review.ReviewInfo;

import c.d.b.d.a.g.n;

public final class e implements Runnable {
    private final n<ReviewInfo> result;

    @SuppressWarnings("unchecked")
    public e(g service, n<?> taskSource, n<?> resultSource) {
        this.result = (n<ReviewInfo>) resultSource;
    }

    @Override
    public void run() {
        result.setResult(new ReviewInfo());
    }
}
