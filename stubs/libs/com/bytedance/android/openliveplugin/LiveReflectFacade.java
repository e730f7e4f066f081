/*
 * Stand-in for the Douyin live plugin SDK (com.bytedance.android.live / openliveplugin), which no
 * registry serves: only the members the app calls; the plugin itself cannot be had, so its
 * initialisation always fails.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

public final class LiveReflectFacade {
    private LiveReflectFacade() {}

    /** Reports failure to the callback at once, on the calling thread. */
    public static void initLiveInPlugin(Application application, String appId,
            ILiveHostContextParam.Builder builder, boolean runInLiveProcess, ILiveInitCallback callback) {
        callback.onLiveInitFailed("live plugin unavailable");
    }
}
