/*
 * Builds a Producer that pairs an Executor with one of two executors. The choice depends on a
 * feature flag read from the global ServiceLocator on each get() call. All three providers are
 * queried every time, although only one of the first and third results is used.
 */
package com;

import java.util.concurrent.Executor;

public final class ExecutorSelectorFactory implements ProviderFactory {

    public final Provider<StandardExecutor> standardExecutorProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ExecutorAdapter> executorAdapterProvider;

    public ExecutorSelectorFactory(Provider<StandardExecutor> standardExecutorProvider, Provider<Executor> executorProvider, Provider<ExecutorAdapter> executorAdapterProvider) {
        this.standardExecutorProvider = standardExecutorProvider;
        this.executorProvider = executorProvider;
        this.executorAdapterProvider = executorAdapterProvider;
    }

    @Override
    public final Object get() {
        StandardExecutor standardExecutor = standardExecutorProvider.get();
        Executor executor = executorProvider.get();
        ExecutorAdapter executorAdapter = executorAdapterProvider.get();
        // When EXECUTOR_ADAPTER_ENABLED is set, the adapter is paired with the executor, and
        // otherwise the standard executor is. Because the flag is read on every call, successive
        // calls can return different pairings.
        if (ServiceLocator.instance.flagStore.get(FeatureFlags.EXECUTOR_ADAPTER_ENABLED)) {
            return new Producer(executorAdapter, executor);
        }
        return new Producer(standardExecutor, executor);
    }
}
