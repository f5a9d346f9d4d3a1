/*
 * Builds a ContextService on demand: each get call fetches the current instances from the executor
 * provider and the context provider and passes them to a new ContextService.
 */
package com;

import android.content.Context;

public final class ContextFactory implements ProviderFactory {
    public final InstanceProvider<TaskExecutor> executorProvider;
    public final InstanceProvider<Context> contextProvider;

    public ContextFactory(InstanceProvider<TaskExecutor> executorProvider,
            InstanceProvider<Context> contextProvider) {

        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new ContextService(executorProvider.get(), contextProvider.get());
    }
}
