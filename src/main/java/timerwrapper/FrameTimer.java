/*
 * Bare mutable state for a ticker that posts a runnable to a handler; other code reads and updates
 * these fields.
 */
package timerwrapper;

import android.os.Handler;

import progresslistener.ProgressTicker;

/** Ticks its listener through handler while running; the tick is UiDispatchTask case 11. */
public final class FrameTimer {
    public boolean running;
    public ProgressTicker listener;
    public long lastTickTime;
    public Handler handler;
    public Runnable tickRunnable;
}
