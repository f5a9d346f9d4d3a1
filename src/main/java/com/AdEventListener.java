/*
 * Callback contract: implementers receive each ad event passed to onAdEvent.
 */
package com;

import com.google.android.gms.internal.ads.zzvc;

public interface AdEventListener {

	public void onAdEvent(zzvc event);
}
