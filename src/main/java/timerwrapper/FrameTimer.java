package timerwrapper;

import android.os.Handler;

import app.ads.task.UiDispatchTask;
import progresslistener.ProgressTicker;

/** Ticks its listener through handler while running; the tick is UiDispatchTask case 11. */
public final class FrameTimer {
    public boolean running;
    public Object listener;
    public long lastTickTime;
    public Object handler;
    public Object tickRunnable;

    public FrameTimer(Handler handler, ProgressTicker listener) {
        this.handler = handler;
        this.listener = listener;
        this.tickRunnable = new UiDispatchTask(this, 11);
    }
}
