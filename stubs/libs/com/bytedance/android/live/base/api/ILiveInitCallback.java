/*
 * Stand-in for the Douyin live plugin SDK (com.bytedance.android.live / openliveplugin), which no
 * registry serves: only the members the app calls; the plugin itself cannot be had, so its
 * initialisation always fails.
 */
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFailed(String reason);
}
