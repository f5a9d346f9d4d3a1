// Stand-in for the ad SDK's obfuscated dependency-injection provider.
package com;

public interface ha3<T> {
    T get();
}
