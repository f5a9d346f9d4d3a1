// Stand-in for androidx's ICU compat: the platform's ICU script methods, null where absent.
package com;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Reflects addLikelySubtags(Locale) on every API from 21, unlike androidx, which reflects nothing
 * from 24 on.
 */
public final class ICUCompat {
    public static final Method getScriptMethod;
    public static final Method addLikelySubtagsMethod;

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
        getScriptMethod = getScript;
        addLikelySubtagsMethod = addLikelySubtags;
    }
}
