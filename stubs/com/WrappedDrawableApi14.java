// Stand-in for androidx's tintable drawable wrapper (below API 21).
package com;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.DrawableWrapper;

/**
 * Built on the platform DrawableWrapper, which exists only from API 23; androidx's class extends
 * Drawable.
 */
public class WrappedDrawableApi14 extends DrawableWrapper {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public WrappedDrawableApi14(DrawableWrapperState state, Resources resources) {
        super(state.wrappedState == null ? null : state.wrappedState.newDrawable(resources));
        setTintList(state.tintList);
        setTintMode(state.tintMode);
    }
}
