// Stand-in for the ad SDK's future value; computed on the calling thread when run.
package com;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class AsyncValue<T> extends FutureTask<T> {
    public AsyncValue(Callable<T> task) {
        super(task);
    }

    public static <T> AsyncValue<T> of(Callable<T> task) {
        AsyncValue<T> value = new AsyncValue<>(task);
        value.run();
        return value;
    }
}
