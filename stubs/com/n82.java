// Stand-in for the ad SDK's obfuscated task that builds the supplier's signal.
package com;

import java.util.concurrent.Callable;

public final class n82 implements Callable<l82> {
    public final ServiceSupplier supplier;

    public n82(ServiceSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public l82 call() {
        return new l82(supplier.adRequestInfo);
    }
}
