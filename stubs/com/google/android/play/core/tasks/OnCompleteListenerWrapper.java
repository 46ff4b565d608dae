// Stand-in for Play Core's internal on-complete listener wrapper (1.8, kept under an obfuscated name): it runs
// the app's OnCompleteListener on the given executor.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public final class OnCompleteListenerWrapper<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public OnCompleteListenerWrapper(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(TaskImpl<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
