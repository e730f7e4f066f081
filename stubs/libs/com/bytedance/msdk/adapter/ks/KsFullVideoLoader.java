/*
 * Stand-in for the ByteDance GroMore mediation adapter for Kuaishou (com.bytedance.msdk.adapter.ks),
 * which no registry serves: only the members the app calls.
 */
package com.bytedance.msdk.adapter.ks;

/** The mediation adapter that owns a KsFullVideoAdLoader. */
public class KsFullVideoLoader {
    private final String adnId;
    private final Object gmBridge = new Object();
    /** The code of the last failure reported through {@link #notifyAdFailed}; 0 until then. */
    public int lastFailCode;

    public KsFullVideoLoader(String adnId) {
        this.adnId = adnId;
    }

    public String getAdnId() {
        return adnId;
    }

    public void notifyAdFailed(int code, String msg) {
        lastFailCode = code;
    }

    public Object getGMBridge() {
        return gmBridge;
    }
}
