// Stand-in for Play Core's Task (com.google.android.play.core.tasks.Task, 1.8): a finished result.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();
}
