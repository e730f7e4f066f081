/*
 * Stand-in for the ByteDance GroMore mediation adapter for Kuaishou (com.bytedance.msdk.adapter.ks),
 * which no registry serves: only the members the app calls.
 */
package com.bytedance.msdk.adapter.ks;

/** The mediation adapter that owns a KsFullVideoAdLoader. */
public class KsFullVideoLoader {
    private final String adnId;
    private final Object gmBridge = new Object();
    /** The last failure reported through {@link #notifyAdFailed}; 0 and null until then. */
    public int lastFailCode;
    public String lastFailMsg;

    public KsFullVideoLoader(String adnId) {
        this.adnId = adnId;
    }

    public String getAdnId() {
        return adnId;
    }

    public void notifyAdFailed(int code, String msg) {
        lastFailCode = code;
        lastFailMsg = msg;
    }

    public Object getGMBridge() {
        return gmBridge;
    }
}
