/*
 * Stand-in for the Douyin live plugin SDK (com.bytedance.android.live / openliveplugin), which no
 * registry serves: only the members the app calls; the plugin itself cannot be had, so its
 * initialisation always fails.
 */
package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// No anonymous classes here: the app's own LivePluginHelper$1 holds that name.
public final class LivePluginHelper {
    private static final List<ILiveInitCallback> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile boolean stopAppLogOnEnterBackground;

    private LivePluginHelper() {}

    public static void addInitListener(ILiveInitCallback listener) {
        LISTENERS.add(listener);
    }

    public static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    public static void setStopAppLogOnEnterBackground(boolean stop) {
        stopAppLogOnEnterBackground = stop;
    }

    /** Forwards a failure to every listener registered through addInitListener. */
    public static final class LiveInitCallback implements ILiveInitCallback {
        public static final LiveInitCallback INSTANCE = new LiveInitCallback();

        private LiveInitCallback() {}

        @Override
        public void onLiveInitFailed(String reason) {
            for (ILiveInitCallback listener : LISTENERS) {
                listener.onLiveInitFailed(reason);
            }
        }
    }
}
