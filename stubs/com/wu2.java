// Stand-in for the ad SDK's obfuscated executor service: no threads, a task runs on the calling thread.
package com;

import java.util.concurrent.Callable;

public final class wu2 {
    public <T> xu2<T> d(Callable<T> task) {
        xu2<T> future = new xu2<>(task);
        future.run();
        return future;
    }
}
