package com;

import android.view.View;

public class AccessibilityHeadingProperty extends ga.b {
    @Override
    public Object b(View view) {
        // isAccessibilityHeading and setAccessibilityHeading exist only from API 28.
        return view.isAccessibilityHeading();
    }

    public void d(View view, Object obj) {
        // Throws if obj is null or not a Boolean.
        view.setAccessibilityHeading(((Boolean) obj).booleanValue());
    }

    /**
     * True when the two values differ.
     */
    public boolean e(Object obj, Object obj2) {
        return !a((Boolean) obj, (Boolean) obj2);
    }

    public AccessibilityHeadingProperty(int key, Class cls, int sdk) {
        super(key, cls, sdk);
    }
}
