// Stand-in for the ad SDK's unwrapper of wrapped objects.
package com;

public final class ObjectUnwrapper {
    public static Object unwrap(WrappedObject wrapped) {
        return ((RemoteWrapper<?>) wrapped).value;
    }
}
