/*
 * Decides whether a locale is laid out right to left, returning 1 for right to left and 0
 * otherwise. From API 17 it defers to TextUtils. Below that it finds the locale's script after
 * adding likely subtags, through ICU directly or through reflection, and treats the Arab and Hebr
 * scripts as right to left. When no script is found, it falls back to the directionality of the
 * first character of the locale's own display name.
 */
package com;

import android.icu.util.ULocale;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleCompat {
    public static final Locale EMPTY_LOCALE = new Locale("", "");

    public static int getLayoutDirection(Locale locale) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 17) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
        // A null locale and the empty locale both give 0.
        if (locale != null && !locale.equals(EMPTY_LOCALE)) {
            String script;
            if (sdk >= 24) {
                script = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
            } else if (sdk >= 21) {
                try {
                    // If the reflective call fails, the script comes from the locale itself,
                    // without added subtags.
                    script = ((Locale) ICUCompat.addLikelySubtagsMethod.invoke(null, locale)).getScript();
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Log.w("ICUCompat", e);
                    script = locale.getScript();
                }
            } else {
                // This path works on the locale's string form, so the subtag lookup returns a
                // string that then feeds the script lookup.
                String localeName = locale.toString();
                try {
                    Method method = ICUCompat.addLikelySubtagsMethod;
                    // A missing method leaves the plain locale string unchanged.
                    if (method != null) {
                        localeName = (String) method.invoke(null, localeName);
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Log.w("ICUCompat", e);
                }
                if (localeName != null) {
                    try {
                        Method method = ICUCompat.getScriptMethod;
                        if (method != null) {
                            // A missing script method gives a null script, which sends control to
                            // the display-name fallback below.
                            script = (String) method.invoke(null, localeName);
                        } else {
                            script = null;
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Log.w("ICUCompat", e);
                        script = null;
                    }
                } else {
                    script = null;
                }
            }

            // An empty display name would make charAt throw.
            if (script == null) {
                // right-to-left if the first character of the display name is
                byte directionality = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
                // Both the plain and the Arabic right-to-left character classes count as right to
                // left.
                return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                        || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ? 1 : 0;
            }
            // The comparison ignores case. Example: "ar" gains the Arab script and returns 1,
            // while "en" gains Latn and returns 0.
            if (script.equalsIgnoreCase("Arab") || script.equalsIgnoreCase("Hebr")) {
                return 1;
            }
        }
        return 0;
    }
}
