// Stand-in for the ad SDK's obfuscated dependency-injection factory.
package com;

public interface w93 {
    Object get();
}
