package app.dorbeno.core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The Mobile Ads initialization callback of MainActivity. The app needs nothing done when the
 * SDK has finished initializing.
 */
public final class InitializationListener implements OnInitializationCompleteListener {

    /**
     * One shared instance is enough, because the class keeps no state and the callback does
     * nothing.
     */
    public static final InitializationListener INSTANCE = new InitializationListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
