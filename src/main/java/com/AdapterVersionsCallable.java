/*
 * Collects version information for each adapter named in a semicolon-separated flag value and
 * returns it as an AdapterVersionsSignal holding one nested Bundle per adapter name.
 */
package com;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class AdapterVersionsCallable implements Callable {
	public final AdapterInfoSource adapterSource;

	public AdapterVersionsCallable(AdapterInfoSource adapterSource) {
		this.adapterSource = adapterSource;
	}

	@Override
	public final Object call() {
		// A flag value of "a;b" yields two names, "a" and "b".
		List<String> adapterNames = Arrays.asList(ServiceLocator.instance.flagStore.get(FlagKeys.ADAPTER_LIST).split(";"));
		Bundle bundle = new Bundle();
		for (String adapterName : adapterNames) {
			try {
				// If creating the adapter throws, that name is skipped and gets no entry.
				AdapterWrapper adapter = adapterSource.adapterFactory.create(adapterName, new JSONObject());
				Bundle versions = new Bundle();
				// Each version lookup fails on its own, so a missing SDK version still lets the
				// adapter version be recorded.
				try {
					if (adapter.getSdkVersion() != null) {
						versions.putString("sdk_version", adapter.getSdkVersion().toString());
					}
				} catch (AdapterException unused) {
				}
				try {
					if (adapter.getAdapterVersion() != null) {
						versions.putString("adapter_version", adapter.getAdapterVersion().toString());
					}
				} catch (AdapterException unused2) {
				}
				bundle.putBundle(adapterName, versions);
			} catch (AdapterException unused3) {
			}
		}
		return new AdapterVersionsSignal(bundle, null);
	}

}
