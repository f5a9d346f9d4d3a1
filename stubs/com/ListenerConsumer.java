// Stand-in for the ad SDK's consumer of a listener.
package com;

public interface ListenerConsumer {
    void accept(Object listener);
}
