// Stand-in for Play Core's internal "enable component" helper that R8 merged into c.d.b.c.a_2 (MainActivity
// calls it to enable PlayCoreDialogWrapperActivity). The stand-in review shows no UI and has no such
// activity, so m(...) does nothing.
package c.d.b.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class a_2 {
    public static void m(PackageManager packageManager, ComponentName component, int state) {
    }
}
