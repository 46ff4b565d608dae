// Stand-in for the Google Mobile Ads SDK's internal MobileAds singleton (19.x), under the obfuscated name
// whose fields and methods MainActivity's inlined MobileAds.initialize() and setAppVolume() use. There is no
// ad service: the settings manager d finishes initialization at once in t0() and tells the queued listeners
// on the main thread.
package c.d.b.b.e.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class dn2 {
    private static dn2 instance;

    /** lock */
    public final Object c_4 = new Object();
    /** listeners waiting for initialization */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** isInitializing */
    public boolean e_3;
    /** isInitialized */
    public boolean f;
    /** the settings manager, made by d(Context) */
    public Manager d;
    /** RequestConfiguration (the app only checks it is there) */
    public final Object h = new Object();
    /** InitializationStatus */
    public InitializationStatus i;

    /** getInstance() */
    public static dn2 e() {
        synchronized (dn2.class) {
            if (instance == null) {
                instance = new dn2();
            }
            return instance;
        }
    }

    /** Creates the settings manager once. */
    public void d(Context context) {
        if (d == null) {
            d = new Manager();
        }
    }

    /** getVersionString() */
    public String b() {
        return "19.5.0-stand-in";
    }

    /** getInitializationStatus() */
    public InitializationStatus a() {
        return i;
    }

    /** The adapter-initialization callback: marks the SDK initialized and tells every queued listener. */
    public class a_2 {
        public a_2(Object unused) {
        }

        public void a() {
            synchronized (c_4) {
                e_3 = false;
                f = true;
                i = new en2(dn2.this);
                for (OnInitializationCompleteListener listener : b) {
                    yj.a.post(new fn2(dn2.this, listener));
                }
                b.clear();
            }
        }
    }

    /** The SDK's settings manager (IMobileAdsSettingManager) under the obfuscated method names called. */
    public static class Manager {
        private a_2 initListener;
        public float appVolume = 1f;
        public boolean initialized;

        /** registers the adapter-initialization callback */
        public void o1(a_2 listener) throws RemoteException {
            initListener = listener;
        }

        /** sets the adapter creator */
        public void A3(qa adapterCreator) throws RemoteException {
        }

        /** initialize(): with no adapters to start, initialization is complete at once */
        public void t0() throws RemoteException {
            initialized = true;
            if (initListener != null) {
                initListener.a();
            }
        }

        /** takes the app id and a wrapped runnable (not run: there is no ad service to call it back) */
        public void G6(String appId, c.d.b.b.c.b_2<?> wrappedRunnable) throws RemoteException {
        }

        /** setAppVolume(float) */
        public void I3(float volume) throws RemoteException {
            appVolume = volume;
        }
    }
}
