// Stand-in for the ad SDK's signal loader; it loads nothing.
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzayt;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Only stores its seven constructor arguments as final fields; neither executor nor scheduler is
 * used.
 */
public final class SignalLoader {
    public final SignalConfig config;
    public final Context context;
    public final SignalParams params;
    public final zzayt requestInfo;
    public final ValueHolder<SignalModel> holder;
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;

    public SignalLoader(SignalConfig config, Context context, SignalParams params, zzayt requestInfo,
            ValueHolder<SignalModel> holder, TaskExecutor executor, ScheduledExecutorService scheduler) {
        this.config = config;
        this.context = context;
        this.params = params;
        this.requestInfo = requestInfo;
        this.holder = holder;
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
