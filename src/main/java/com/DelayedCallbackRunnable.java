/*
 * A runnable that delivers a stored position to the listener of its target, and skips the call
 * when no listener is set.
 */
package com;

public class DelayedCallbackRunnable implements Runnable {

    public final CallbackTarget target;
    public final int position;

    public DelayedCallbackRunnable(Scheduler scheduler, CallbackTarget target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void run() {
        // The listener is read at run time, not at construction. A target that is not a
        // CallbackHolder.CallbackWrapper makes this cast throw ClassCastException.
        ResponseListener listener = ((CallbackHolder.CallbackWrapper) target).listener;
        if (listener != null) {
            listener.onPosition(position);
        }
    }
}
