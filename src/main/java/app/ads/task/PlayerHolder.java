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
    /** The size last reported through notifyRenderSuccess; 0 until then. */
    public int renderedWidth;
    public int renderedHeight;

    public PlayerHolder(KsDrawAd drawAd, Context context, Size adSize) {
        this.drawAd = drawAd;
        this.contextRef = new WeakReference<>(context);
        this.adSize = adSize;
    }

    public void notifyRenderSuccess(int width, int height) {
        renderedWidth = width;
        renderedHeight = height;
    }
}
