// Stand-in for androidx's obfuscated tintable drawable wrapper (below API 21).
package com;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.DrawableWrapper;

public class i8 extends DrawableWrapper {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    public i8(DrawableWrapperState state, Resources resources) {
        super(state.wrappedState == null ? null : state.wrappedState.newDrawable(resources));
        setTintList(state.tintList);
        setTintMode(state.tintMode);
    }
}
