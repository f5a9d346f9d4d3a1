/*
 * Holds the shareable state of a drawable wrapper: the wrapped drawable's constant state, a tint
 * list, a tint mode and changing-configuration bits. newDrawable builds a fresh wrapper from this
 * state, choosing the API 21 or API 14 class, and the copy constructor lets a new state start from
 * an existing one.
 */
package com;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableWrapperState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState wrappedState;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = WrappedDrawableApi14.DEFAULT_TINT_MODE;

    /**
     * With a null argument the defaults stay: zero configuration bits, no wrapped state, no tint
     * list and the API 14 default tint mode. Otherwise references are copied, so the wrapped state
     * and tint list are shared with the source.
     */
    public DrawableWrapperState(DrawableWrapperState state) {
        if (state != null) {
            this.changingConfigs = state.changingConfigs;
            this.wrappedState = state.wrappedState;
            this.tintList = state.tintList;
            this.tintMode = state.tintMode;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        int changingConfigs = this.changingConfigs;
        Drawable.ConstantState state = this.wrappedState;
        // Example: own bits 0x4 and wrapped bits 0x1 give 0x5; with no wrapped state, only the own
        // bits are returned.
        return changingConfigs | (state != null ? state.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        // Delegates with null resources.
        return newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // Picks the drawable class by API level: the API 21 wrapper from 21 up, the API 14 one below.
        if (Build.VERSION.SDK_INT >= 21) {
            return new WrappedDrawableApi21(this, resources);
        }
        return new WrappedDrawableApi14(this, resources);
    }
}
