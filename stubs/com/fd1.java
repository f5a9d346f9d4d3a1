// Stand-in for the ad SDK's obfuscated consumer of a listener.
package com;

public interface fd1 {
    void a(Object listener);
}
