// Stand-in for the ad SDK's object wrapper that passes a local object through a binder.
package com;

import android.os.Binder;

public final class RemoteWrapper<T> extends Binder implements WrappedObject {
    public final T value;

    public RemoteWrapper(T value) {
        this.value = value;
    }
}
