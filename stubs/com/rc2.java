// Stand-in for the ad SDK's obfuscated signal source: gives its signal as a future.
package com;

public interface rc2<T> {
    xu2<T> b();
}
