/*
 * Builds an asynchronous ad request in two stages: a signals Bundle is produced first, then
 * combined with a pending string value into a request parcel. buildRequest calls buildSignals
 * itself, so the same signals task feeds both the combine step and the RequestParcelCallable,
 * which reads this builder's fields.
 */
package com;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzasu;
import com.google.android.gms.internal.ads.zzayt;

import java.util.List;

public final class AdRequestBuilder {
	public final ApplicationInfo applicationInfo;
	public final ValueProvider<AsyncValue<String>> pendingString;
	public final String text;
	public final TaskGraph requester;
	public final AsyncMapper<Bundle> signalsMapper;
	public final zzayt requestParcel;
	public final String adUnitId;
	public final List<String> stringValues;
	public final PackageInfo packageInfo;

	public AdRequestBuilder(TaskGraph requester,
	                 zzayt requestParcel,
	                 ApplicationInfo applicationInfo,
	                 String adUnitId,
	                 List stringValues,
	                 PackageInfo packageInfo,
	                 ValueProvider pendingString,
	                 String text,
	                 AsyncMapper signalsMapper) {
		this.requester = requester;
		this.requestParcel = requestParcel;
		this.applicationInfo = applicationInfo;
		this.adUnitId = adUnitId;
		this.stringValues = stringValues;
		this.packageInfo = packageInfo;
		this.pendingString = pendingString;
		this.text = text;
		this.signalsMapper = signalsMapper;
	}

	public final AsyncValue<Bundle> buildSignals() {
		// Starts from an empty Bundle that the mapper fills, and registers the resulting future as
		// a SIGNALS task in the graph.
		return requester.create(TaskType.SIGNALS).withFuture(signalsMapper.map(new Bundle())).build();
	}

	public final AsyncValue<zzasu> buildRequest() {

		// Kept in a local so the same signals value passed to combine is also handed to the
		// callable, rather than a second one being built.
		AsyncValue<Bundle> signals = buildSignals();
		return requester.combine(TaskType.REQUEST_PARCEL, signals, pendingString.get())
		                               .then(new RequestParcelCallable(this, signals))
											   .build();
	}
}
