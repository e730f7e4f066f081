package timerwrapper;

/** Ticks its listener through handler while running; the tick is UiDispatchTask case 11. */
public final class FrameTimer {
    public boolean running;
    public Object listener;
    public long lastTickTime;
    public Object handler;
    public Object tickRunnable;
}
