// Stand-in for the ad SDK's obfuscated future value; computed on the calling thread when run.
package com;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class xu2<T> extends FutureTask<T> {
    public xu2(Callable<T> task) {
        super(task);
    }
}
