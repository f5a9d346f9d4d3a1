// Stand-in for the ad SDK's holder of a value.
package com;

public final class ValueHolder<T> {
}
