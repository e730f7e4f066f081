/*
 * The action is kept on the reference itself, so it can still run from the queue after the
 * referent is gone; it may be null.
 */
package queueworker;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference with the action to run once its referent is collected. */
public final class TrackedReference extends WeakReference<Object> {
    public final Runnable onCleared;

    public TrackedReference(Object referent, ReferenceQueue<Object> queue, Runnable onCleared) {
        super(referent, queue);
        this.onCleared = onCleared;
    }
}
