/*
 * Stand-in for the Douyin live plugin SDK (com.bytedance.android.live / openliveplugin), which no
 * registry serves: only the members the app calls; the plugin itself cannot be had, so its
 * initialisation always fails.
 */
package com.bytedance.android.live.base.api;

import java.util.HashMap;

public interface ILiveHostContextParam {
    class Builder {
        /** The map last passed to {@link #addHostInitExtra}, or null. */
        public HashMap<String, String> hostInitExtra;

        public Builder addHostInitExtra(HashMap<String, String> extra) {
            hostInitExtra = extra;
            return this;
        }
    }
}
