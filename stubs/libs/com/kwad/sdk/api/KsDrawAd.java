/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: only the members the
 * app calls; every ad request answers "no ad".
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {
    View getDrawView(Context context);
}
