// Stand-in for Play Core's internal helper (com.google.android.play.core.internal, no public name) that sets
// a component's enabled state; MainActivity calls it to enable PlayCoreDialogWrapperActivity. The stand-in
// review shows no UI and has no such activity, so setEnabledSetting(...) does nothing.
package com.google.android.play.core.internal;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    public static void setEnabledSetting(PackageManager packageManager, ComponentName component, int state) {
    }
}
