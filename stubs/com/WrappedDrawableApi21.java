// Stand-in for androidx's tintable drawable wrapper (API 21 and up).
package com;

import android.content.res.Resources;

public class WrappedDrawableApi21 extends WrappedDrawableApi14 {
    public WrappedDrawableApi21(DrawableWrapperState state, Resources resources) {
        super(state, resources);
    }
}
