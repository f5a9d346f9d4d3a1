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

        public abstract T read(View view);
    }
}
