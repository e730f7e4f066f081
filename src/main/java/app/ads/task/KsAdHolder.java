/*
 * Holds no state, and release has an empty body, so calling it changes nothing.
 */
package app.ads.task;

public final class KsAdHolder {
    public void release() {}
}
