/*
 * Holds no state; release has an empty body, so calling it does nothing.
 */
package app.ads.task;

public final class ViewHolder {
    public void release() {}
}
