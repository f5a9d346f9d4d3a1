// Stand-in for the library's holder of callbacks.
package com;

public final class CallbackHolder {
    public static final class CallbackWrapper implements CallbackTarget {
        public ResponseListener listener;
    }
}
