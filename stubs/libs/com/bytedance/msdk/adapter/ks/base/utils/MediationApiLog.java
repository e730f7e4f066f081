/*
 * Stand-in for the ByteDance GroMore mediation adapter for Kuaishou (com.bytedance.msdk.adapter.ks),
 * which no registry serves: only the members the app calls.
 */
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public final class MediationApiLog {
    private MediationApiLog() {}

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
