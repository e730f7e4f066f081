/*
 * Deferred live-initialization task: it registers the caller's init callback, optionally adds a
 * host-init extra that stops app logging in the background, then starts plugin initialization
 * through LiveReflectFacade. All inputs are captured at construction and read only when run
 * executes.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LivePluginHelper$1 implements Runnable {

    final ILiveInitCallback liveInitCallback;
    final ILiveHostContextParam.Builder builder;
    final Application context;
    final String appId;
    final boolean runInLiveProcess;

    @Override
    public void run() {
        // Registered before initialization starts, so the listener is already in place when
        // initLiveInPlugin runs.
        LivePluginHelper.addInitListener(liveInitCallback);
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            HashMap<String, String> extraMap = new HashMap<>();
            extraMap.put("stop_applog_on_background", "1");
            // The extra is only added when the helper flag is set; otherwise the builder is passed
            // on unchanged.
            builder.addHostInitExtra(extraMap);
        }
        // The caller's callback is not passed here; it reaches LivePluginHelper only through
        // addInitListener above.
        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }

    public LivePluginHelper$1(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder,
            Application context, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }
}
