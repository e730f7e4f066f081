/*
 * A mutable pair of a Runnable and a Handler; both fields start null until a caller sets them.
 */
package callbackholder;

import android.os.Handler;

/** A callback and the handler whose pending work is cleared before it runs. */
public final class DelayedCallback {
    public Runnable callback;
    public Handler handler;
}
