// Stand-in for the ad SDK's shared executors.
package com;

public final class TaskExecutors {
    private static final TaskExecutor DEFAULT = new TaskExecutor();

    public static TaskExecutor defaultExecutor() {
        return DEFAULT;
    }
}
