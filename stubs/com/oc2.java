// Stand-in for the ad SDK's obfuscated consumer of a signal bundle.
package com;

public interface oc2 {
    void a(Object bundle);
}
