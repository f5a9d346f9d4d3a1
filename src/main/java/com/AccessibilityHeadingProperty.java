/*
 * Exposes a view's accessibility-heading flag as a Boolean property: read returns the view's
 * current flag, write applies a given value, and shouldUpdate asks for a write only when the two
 * values compare unequal.
 */
package com;

import android.view.View;

public class AccessibilityHeadingProperty extends ViewProperties.Property<Boolean> {
    @Override
    public Boolean read(View view) {
        return view.isAccessibilityHeading();
    }

    public void write(View view, Object obj) {
        // The value must be a non-null Boolean: any other type fails the cast, and null fails on
        // booleanValue().
        view.setAccessibilityHeading(((Boolean) obj).booleanValue());
    }

    public boolean shouldUpdate(Object obj, Object obj2) {
        return !booleanNullToFalseEquals((Boolean) obj, (Boolean) obj2);
    }

    public AccessibilityHeadingProperty(int key, Class cls, int sdk) {
        super(key, cls, sdk);
    }
}
