// Stand-in for the ad SDK's task that builds the supplier's signal.
package com;

import java.util.concurrent.Callable;

public final class RequestInfoSignalTask implements Callable<RequestInfoSignal> {
    public final ServiceSupplier supplier;

    public RequestInfoSignalTask(ServiceSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public RequestInfoSignal call() {
        return new RequestInfoSignal(supplier.adRequestInfo);
    }
}
