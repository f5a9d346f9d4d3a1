// Stand-in for the ad SDK's context-bound service.
package com;

import android.content.Context;

public final class ContextService {
    public final TaskExecutor executor;
    public final Context context;

    public ContextService(TaskExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
