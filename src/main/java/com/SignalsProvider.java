/*
 * Supplies signals asynchronously: each get() submits a new SignalsCallable built from this
 * provider, with its executor, signal source, clock and ad type, and returns the executor's
 * future.
 */
package com;

public final class SignalsProvider implements ValueSupplier<ForwardedCldSetter> {

	public final AsyncExecutor executor;
	public final SignalSource signalSource;
	public final ClockSource clock;
	public final String adType;

	public SignalsProvider(AsyncExecutor executor, SignalSource signalSource, ClockSource clock, String adType) {
		this.executor = executor;
		this.signalSource = signalSource;
		this.clock = clock;
		this.adType = adType;
	}

	@Override
	public final AsyncValue<ForwardedCldSetter> get() {
		return executor.submit(new SignalsCallable(this));
	}
}
