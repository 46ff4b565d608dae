// Stand-in for Play Core's internal Task implementation (1.8, kept under an obfuscated name): listeners is the
// listener queue, notifyListeners() runs the queued listeners once the task is complete.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskImpl<T> extends Task<T> {
    public final ListenerQueue<T> listeners = new ListenerQueue<>();
    private boolean complete;
    private T result;

    void setResult(T value) {
        result = value;
        complete = true;
        notifyListeners();
    }

    /** Hands every queued listener to its executor once the result is there. */
    public void notifyListeners() {
        if (complete) {
            for (OnCompleteListenerWrapper<T> listener : listeners.drain()) {
                listener.onComplete(this);
            }
        }
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isSuccessful() {
        // Every completed task counts as successful in this stub; in Play Core a failed task does
        // not.
        return complete;
    }

    @Override
    public T getResult() {
        return result;
    }

    public static final class ListenerQueue<T> {
        private final List<OnCompleteListenerWrapper<T>> listeners = new ArrayList<>();

        public void add(OnCompleteListenerWrapper<T> listener) {
            listeners.add(listener);
        }

        List<OnCompleteListenerWrapper<T>> drain() {
            List<OnCompleteListenerWrapper<T>> all = new ArrayList<>(listeners);
            listeners.clear();
            return all;
        }
    }
}
