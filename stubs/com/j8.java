// Stand-in for androidx's obfuscated tintable drawable wrapper (API 21 and up).
package com;

import android.content.res.Resources;

public class j8 extends i8 {
    public j8(DrawableWrapperState state, Resources resources) {
        super(state, resources);
    }
}
