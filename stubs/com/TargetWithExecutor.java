// Stand-in for the ad SDK's event target paired with its executor; a Producer under another name.
package com;

import java.util.concurrent.Executor;

public final class TargetWithExecutor<T> extends Producer<T> {
    public TargetWithExecutor(T target, Executor executor) {
        super(target, executor);
    }
}
