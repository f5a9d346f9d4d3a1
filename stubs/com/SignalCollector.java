// Stand-in for the ad SDK's signal collector; it collects nothing.
package com;

import android.content.Context;

/**
 * Only stores its four constructor arguments as fields.
 */
public final class SignalCollector {
    public final SignalSourceSet<SignalResult> sources;
    public final RequestState state;
    public final Context context;
    public final ClientSettings settings;

    public SignalCollector(SignalSourceSet<SignalResult> sources, RequestState state, Context context, ClientSettings settings) {
        this.sources = sources;
        this.state = state;
        this.context = context;
        this.settings = settings;
    }
}
