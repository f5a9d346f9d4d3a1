// Stand-in for the ad SDK's pairing of a listener with the executor it is called on.
package com;

import java.util.concurrent.Executor;

public class Producer<T> {
    public final T target;
    public final Executor executor;

    public Producer(T target, Executor executor) {
        this.target = target;
        this.executor = executor;
    }
}
