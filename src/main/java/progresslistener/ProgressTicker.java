/*
 * A callback interface for timers that report the time elapsed at each tick.
 */
package progresslistener;

public interface ProgressTicker {
    /** Called with the milliseconds since the previous tick. */
    void onTick(long elapsedMillis);
}
