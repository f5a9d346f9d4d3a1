package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzayt;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a new SignalLoader on each get call from six provider values and the default task
 * executor. Providers are read at call time, left to right, so no instance is kept between calls.
 */
public final class SignalLoaderFactory implements ProviderFactory {
    public final InstanceProvider<SignalConfig> configProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<SignalParams> paramsProvider;
    public final InstanceProvider<zzayt> zzaytProvider;
    public final InstanceProvider<ValueHolder<SignalModel>> holderProvider;
    /**
     * Supplies the ScheduledExecutorService passed as the last SignalLoader argument, separate
     * from the task executor.
     */
    public final InstanceProvider<ScheduledExecutorService> executorServiceProvider;

    @Override
    public Object get() {
        // The executor in the sixth argument position comes from TaskExecutors.defaultExecutor(),
        // not from any provider this factory holds.
        return new SignalLoader(configProvider.get(), contextProvider.get(), paramsProvider.get(), zzaytProvider.get(), holderProvider.get(), TaskExecutors.defaultExecutor(), executorServiceProvider.get());
    }

    public SignalLoaderFactory(InstanceProvider<SignalConfig> configProvider, InstanceProvider<Context> contextProvider,
            InstanceProvider<SignalParams> paramsProvider, InstanceProvider<zzayt> zzaytProvider,
            InstanceProvider<ValueHolder<SignalModel>> holderProvider, InstanceProvider<TaskExecutor> taskExecutorProvider,
            InstanceProvider<ScheduledExecutorService> executorServiceProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.paramsProvider = paramsProvider;
        this.zzaytProvider = zzaytProvider;
        this.holderProvider = holderProvider;
        this.executorServiceProvider = executorServiceProvider;
    }
}
