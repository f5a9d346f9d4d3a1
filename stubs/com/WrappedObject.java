// Stand-in for the ad SDK's remote object wrapper interface.
package com;

import android.os.IBinder;

public interface WrappedObject {
    final class Stub {
        // Only a wrapper from this process can be read back; there is no remote side here.
        public static WrappedObject fromBinder(IBinder binder) {
            return binder instanceof WrappedObject ? (WrappedObject) binder : null;
        }
    }
}
