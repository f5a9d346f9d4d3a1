// Stand-in for androidx ViewCompat's obfuscated holder of the accessibility view property base class.
package com;

import android.view.View;

public final class ga {
    public abstract static class b {
        public final int key;
        public final Class type;
        public final int sdk;

        public b(int key, Class type, int sdk) {
            this.key = key;
            this.type = type;
            this.sdk = sdk;
        }

        public abstract Object b(View view);

        // Equal when both count as the same boolean; null counts as false.
        public boolean a(Boolean first, Boolean second) {
            return Boolean.TRUE.equals(first) == Boolean.TRUE.equals(second);
        }
    }
}
