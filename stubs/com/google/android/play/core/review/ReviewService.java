// Stand-in for Play Core's internal review service (1.8, kept under an obfuscated name): LOGGER logs,
// connection runs a remote call (here at once, in process: there is no Play Store to bind), packageName is
// the app's package.
package com.google.android.play.core.review;

import android.content.Context;
import android.util.Log;

public final class ReviewService {
    public static final Logger LOGGER = new Logger();

    public final Connection connection = new Connection();
    public final String packageName;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
    }

    public static final class Logger {
        public void log(int priority, String format, Object[] args) {
            Log.println(priority, "ReviewService", String.format(format, args));
        }
    }

    public static final class Connection {
        public void post(Runnable remoteCall) {
            remoteCall.run();
        }
    }
}
