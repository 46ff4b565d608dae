// Stand-in for Play Core's TaskExecutors (1.8), under the obfuscated name MainActivity uses; a is
// TaskExecutors.MAIN_THREAD.
package c.d.b.d.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
