// Stand-in for androidx's obfuscated ICU compat: the platform's ICU script methods, null where absent.
package com;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Locale;

public final class g9 {
    public static final Method a;
    public static final Method b;

    static {
        Method getScript = null;
        Method addLikelySubtags = null;
        try {
            Class<?> icu = Class.forName("libcore.icu.ICU");
            if (Build.VERSION.SDK_INT < 21) {
                getScript = icu.getMethod("getScript", String.class);
                addLikelySubtags = icu.getMethod("addLikelySubtags", String.class);
            } else {
                addLikelySubtags = icu.getMethod("addLikelySubtags", Locale.class);
            }
        } catch (ReflectiveOperationException e) {
            Log.w("ICUCompat", e);
        }
        a = getScript;
        b = addLikelySubtags;
    }
}
