/*
 * Owns the queue that TrackedReferences register with. cleanup runs a dequeued reference's action,
 * or does nothing when it has none.
 */
package queueworker;

import java.lang.ref.ReferenceQueue;

/** Runs each collected TrackedReference's action; the drain loop is UiDispatchTask case 10. */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public void cleanup(TrackedReference reference) {
        if (reference.onCleared != null) {
            reference.onCleared.run();
        }
    }
}
