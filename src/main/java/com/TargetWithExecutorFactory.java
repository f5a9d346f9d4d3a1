/*
 * Builds a new TargetWithExecutor on each get call, pairing the EventTarget and Executor that its
 * two providers supply at that moment; nothing is cached.
 */
package com;

import java.util.concurrent.Executor;

public final class TargetWithExecutorFactory implements ProviderFactory {
    public final InstanceProvider<EventTarget> sourceProvider;
    public final InstanceProvider<Executor> executorProvider;

    public TargetWithExecutorFactory(InstanceProvider<EventTarget> sourceProvider, InstanceProvider<Executor> executorProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    @Override public Object get() {
        return new TargetWithExecutor<>(sourceProvider.get(), executorProvider.get());
    }
}
