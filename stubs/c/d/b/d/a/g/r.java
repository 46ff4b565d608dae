// Stand-in for Play Core's internal Task implementation (1.8), under the obfuscated name MainActivity uses:
// b is the listener queue (a adds), c() runs the queued listeners once the task is complete.
package c.d.b.d.a.g;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class r<T> extends Task<T> {
    public final Queue<T> b = new Queue<>();
    private boolean complete;
    private T result;

    void setResult(T value) {
        result = value;
        complete = true;
        c();
    }

    /** Hands every queued listener to its executor once the result is there. */
    public void c() {
        if (complete) {
            for (g<T> listener : b.drain()) {
                listener.a(this);
            }
        }
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isSuccessful() {
        return complete;
    }

    @Override
    public T getResult() {
        return result;
    }

    public static final class Queue<T> {
        private final List<g<T>> listeners = new ArrayList<>();

        public void a(g<T> listener) {
            listeners.add(listener);
        }

        List<g<T>> drain() {
            List<g<T>> all = new ArrayList<>(listeners);
            listeners.clear();
            return all;
        }
    }
}
