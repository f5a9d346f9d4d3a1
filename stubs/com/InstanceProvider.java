// Stand-in for the dependency-injection provider of an instance.
package com;

public interface InstanceProvider<T> {
    T get();
}
