// Stand-in for the dependency-injection provider.
package com;

public interface Provider<T> {
    T get();
}
