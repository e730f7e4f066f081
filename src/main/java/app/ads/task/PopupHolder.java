/*
 * Holds no state, and its release method has an empty body.
 */
package app.ads.task;

public final class PopupHolder {
    public void release() {}
}
