// Stand-in for the ad SDK's task graph: steps run on the calling thread, so inputs are done before a step runs.
package com;

import java.util.concurrent.Callable;

public final class TaskGraph {
    public Step<Object> create(TaskType type) {
        return new Step<>(type, null);
    }

    public Step<Object> combine(TaskType type, AsyncValue<?>... inputs) {
        return new Step<>(type, null);
    }

    public static final class Step<T> {
        public final TaskType type;
        public final AsyncValue<T> future;

        public Step(TaskType type, AsyncValue<T> future) {
            this.type = type;
            this.future = future;
        }

        public <V> Step<V> withFuture(AsyncValue<V> future) {
            return new Step<>(type, future);
        }

        public <V> Step<V> then(Callable<V> task) {
            return new Step<>(type, AsyncValue.of(task));
        }

        public AsyncValue<T> build() {
            return future;
        }
    }
}
