package com;

import java.util.concurrent.Executor;

public final class ExecutorSelectorFactory implements ProviderFactory {

    public final Provider<StandardExecutor> hrProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ExecutorAdapter> lwProvider;

    public ExecutorSelectorFactory(Provider<StandardExecutor> hrProvider, Provider<Executor> executorProvider, Provider<ExecutorAdapter> lwProvider) {
        this.hrProvider = hrProvider;
        this.executorProvider = executorProvider;
        this.lwProvider = lwProvider;
    }

    /**
     * All three providers are fetched before the flag is checked, so every get() calls each of
     * them even though one result goes unused.
     */
    @Override
    public final Object get() {
        StandardExecutor hr = hrProvider.get();
        Executor executor = executorProvider.get();
        ExecutorAdapter lw = lwProvider.get();
        // The flag chooses the ExecutorAdapter over StandardExecutor; the Executor is shared by
        // both branches.
        if (ServiceLocator.instance.config.get(FeatureFlags.EXECUTOR_ADAPTER_ENABLED)) {
            return new Producer(lw, executor);
        }
        return new Producer(hr, executor);
    }
}
