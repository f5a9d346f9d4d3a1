/*
 * Writes the stored string into the Bundle passed to writeToBundle under the "fwd_cld" key, and
 * skips the write when that string is null or empty.
 */
package com;

import android.os.Bundle;
import android.text.TextUtils;

import javax.annotation.Nullable;

public final class ForwardedCldSetter implements BundleConsumer {
    public final String forwardedCld;

    public ForwardedCldSetter(@Nullable String str) {
        this.forwardedCld = str;
    }

    @Override
    public final void writeToBundle(Object obj) {
        // The argument must be a Bundle, or the cast throws.
        if (!TextUtils.isEmpty(this.forwardedCld)) {
            ((Bundle) obj).putString("fwd_cld", this.forwardedCld);
        }
    }
}
