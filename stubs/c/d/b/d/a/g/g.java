// Stand-in for Play Core's internal on-complete listener wrapper (1.8), under the obfuscated name
// MainActivity uses: it runs the app's OnCompleteListener on the given executor.
package c.d.b.d.a.g;

import com.google.android.play.core.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

public final class g<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public g(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(r<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
