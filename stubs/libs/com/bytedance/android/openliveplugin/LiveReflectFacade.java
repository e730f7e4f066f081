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
    /** The arguments of the last initLiveInPlugin call. */
    public static Application lastApplication;
    public static String lastAppId;
    public static ILiveHostContextParam.Builder lastBuilder;
    public static boolean lastRunInLiveProcess;
    public static ILiveInitCallback lastCallback;

    private LiveReflectFacade() {}

    /** Records the arguments and reports failure to the callback at once, on the calling thread. */
    public static void initLiveInPlugin(Application application, String appId,
            ILiveHostContextParam.Builder builder, boolean runInLiveProcess, ILiveInitCallback callback) {
        lastApplication = application;
        lastAppId = appId;
        lastBuilder = builder;
        lastRunInLiveProcess = runInLiveProcess;
        lastCallback = callback;
        if (callback != null) {
            callback.onLiveInitFailed("live plugin unavailable");
        }
    }
}
