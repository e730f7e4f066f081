/*
 * Groups a draw ad's render inputs. The context is held through a WeakReference, so this holder
 * alone does not keep it alive. notifyRenderSuccess has an empty body.
 */
package app.ads.task;

import android.content.Context;
import android.util.Size;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

/** A draw ad to be rendered at adSize into drawView. */
public final class PlayerHolder {
    public KsDrawAd drawAd;
    public WeakReference<Context> contextRef;
    public View drawView;
    public Size adSize;

    public void notifyRenderSuccess(int width, int height) {}
}
