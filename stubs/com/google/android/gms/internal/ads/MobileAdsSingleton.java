// Stand-in for the Google Mobile Ads SDK's internal MobileAds singleton (19.x, kept under an obfuscated name)
// whose fields and methods MainActivity's inlined MobileAds.initialize() and setAppVolume() use. There is no
// ad service: the settings manager finishes initialization at once in initialize() and tells the queued
// listeners on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

public class MobileAdsSingleton {
    private static MobileAdsSingleton instance;

    public final Object lock = new Object();
    /** listeners waiting for initialization */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    /** the settings manager, made by createSettingManager(Context) */
    public SettingManager settingManager;
    /** the app only checks it is there */
    public final Object requestConfiguration = new Object();
    public InitializationStatus initializationStatus;

    public static MobileAdsSingleton getInstance() {
        synchronized (MobileAdsSingleton.class) {
            if (instance == null) {
                instance = new MobileAdsSingleton();
            }
            return instance;
        }
    }

    /** Creates the settings manager once. */
    public void createSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public String getVersionString() {
        return "19.5.0-stand-in";
    }

    public InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    /** The adapter-initialization callback: marks the SDK initialized and tells every queued listener. */
    public class InitializationCallback {
        public InitializationCallback(Object unused) {
        }

        public void onInitialized() {
            synchronized (lock) {
                isInitializing = false;
                isInitialized = true;
                initializationStatus = new EmptyInitializationStatus(MobileAdsSingleton.this);
                for (OnInitializationCompleteListener listener : listeners) {
                    MainThread.HANDLER.post(new InitializationCompleteRunnable(MobileAdsSingleton.this, listener));
                }
                listeners.clear();
            }
        }
    }

    /** The SDK's settings manager (IMobileAdsSettingManager). */
    public static class SettingManager {
        private InitializationCallback initListener;
        public float appVolume = 1f;
        public boolean initialized;

        public void addInitializationCallback(InitializationCallback listener) throws RemoteException {
            initListener = listener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        /** With no adapters to start, initialization is complete at once. */
        public void initialize() throws RemoteException {
            initialized = true;
            if (initListener != null) {
                initListener.onInitialized();
            }
        }

        /** Takes the app id and a wrapped runnable (not run: there is no ad service to call it back). */
        public void fetchAppSettings(String appId, ObjectWrapper<?> wrappedRunnable) throws RemoteException {
        }

        public void setAppVolume(float volume) throws RemoteException {
            appVolume = volume;
        }
    }
}
