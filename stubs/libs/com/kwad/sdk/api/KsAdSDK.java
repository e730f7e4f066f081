/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: only the members the
 * app calls; every ad request answers "no ad".
 */
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {}

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
