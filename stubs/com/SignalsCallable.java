// Stand-in for the ad SDK's task reading the forwarded cld signal; nothing is fetched, so there is none.
package com;

import java.util.concurrent.Callable;

public final class SignalsCallable implements Callable<ForwardedCldSetter> {
    public final SignalsProvider provider;

    public SignalsCallable(SignalsProvider provider) {
        this.provider = provider;
    }

    @Override
    public ForwardedCldSetter call() {
        return new ForwardedCldSetter(null);
    }
}
