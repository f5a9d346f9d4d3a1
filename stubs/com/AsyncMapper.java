// Stand-in for the ad SDK's asynchronous mapper of a value.
package com;

public interface AsyncMapper<T> {
    AsyncValue<T> map(T input);
}
