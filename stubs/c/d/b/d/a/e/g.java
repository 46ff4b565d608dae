// Stand-in for Play Core's internal review service (1.8), under the obfuscated name MainActivity uses:
// a logs, b runs a remote call (here at once, in process: there is no Play Store to bind), c_4 is the package.
package c.d.b.d.a.e;

import android.content.Context;
import android.util.Log;

public final class g {
    public static final Logger a = new Logger();

    public final Connection b = new Connection();
    public final String c_4;

    public g(Context context) {
        this.c_4 = context.getPackageName();
    }

    public static final class Logger {
        public void b(int priority, String format, Object[] args) {
            Log.println(priority, "ReviewService", String.format(format, args));
        }
    }

    public static final class Connection {
        public void a(Runnable remoteCall) {
            remoteCall.run();
        }
    }
}
