/*
 * View property whose read returns the view's state description; constructor arguments pass
 * straight to the base Property.
 */
package com;

import android.view.View;

public class StateDescriptionKey extends ViewProperties.Property<CharSequence> {

	public StateDescriptionKey(int key, Class type, int eventType, int sdkVersion) {
		super(key, type, eventType, sdkVersion);
	}

	@Override
	public CharSequence read(View view) {
		return view.getStateDescription();
	}
}
