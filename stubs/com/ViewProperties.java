// Stand-in for androidx's accessibility view property base class.
package com;

import android.view.View;

public final class ViewProperties {
    public abstract static class Property<T> {
        public final int key;
        public final Class type;
        public final int eventType;
        public final int sdkVersion;

        public Property(int key, Class type, int eventType, int sdkVersion) {
            this.key = key;
            this.type = type;
            this.eventType = eventType;
            this.sdkVersion = sdkVersion;
        }

        public Property(int key, Class type, int sdkVersion) {
            this(key, type, 0, sdkVersion);
        }

        public abstract T read(View view);

        // Equal when both count as the same boolean; null counts as false.
        public boolean booleanNullToFalseEquals(Boolean first, Boolean second) {
            return Boolean.TRUE.equals(first) == Boolean.TRUE.equals(second);
        }
    }
}
