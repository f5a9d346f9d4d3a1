// Stand-in for the ad SDK's background executor: no threads, a task runs on the calling thread.
package com;

import java.util.concurrent.Callable;

public final class AsyncExecutor {
    public <T> AsyncValue<T> submit(Callable<T> task) {
        return AsyncValue.of(task);
    }
}
