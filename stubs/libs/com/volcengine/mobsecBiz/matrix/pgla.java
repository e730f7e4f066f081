/*
 * Stand-in for the Volcengine mobile security SDK's string decoder (com.volcengine.mobsecBiz),
 * which no registry serves. The app must never decode its hidden strings: this decoder decodes
 * nothing and always returns null.
 */
package com.volcengine.mobsecBiz.matrix;

public final class pgla {
    private pgla() {}

    public static Object a(int op, int flags, long key, String salt, byte[] data) {
        return null;
    }
}
