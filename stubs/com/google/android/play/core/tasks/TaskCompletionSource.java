// Stand-in for Play Core's internal TaskCompletionSource (1.8, kept under an obfuscated name); task is its
// task.
package com.google.android.play.core.tasks;

public final class TaskCompletionSource<T> {
    public final TaskImpl<T> task = new TaskImpl<>();

    public void setResult(T value) {
        task.setResult(value);
    }
}
