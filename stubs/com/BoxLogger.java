// Stand-in for mp4parser's logger: debug lines under the class's name.
package com;

import android.util.Log;

public final class BoxLogger {
    public final String tag;

    public BoxLogger(String tag) {
        this.tag = tag;
    }

    public static BoxLogger forClass(Class<?> cls) {
        return new BoxLogger(cls.getSimpleName());
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
