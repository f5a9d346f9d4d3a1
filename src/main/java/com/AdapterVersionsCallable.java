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
		AdapterInfoSource source = adapterSource;
		FlagKey<String> key = FlagKeys.ADAPTER_LIST;
		// The flag is a semicolon-separated list: "a;b" gives two adapter names.
		List<String> asList = Arrays.asList(ServiceLocator.INSTANCE.flagReader.read(key).split(";"));
		Bundle bundle = new Bundle();
		for (String str : asList) {
			try {
				// If the adapter cannot be created, that name is skipped. A failure reading a
				// version only leaves out that key, so an entry holds zero, one or two keys.
				AdapterWrapper adapter = source.adapterFactory.create(str, new JSONObject());
				Bundle bundle2 = new Bundle();
				try {
					if (adapter.getSdkVersion() != null) {
						bundle2.putString("sdk_version", adapter.getSdkVersion().toString());
					}
				} catch (AdapterException unused) {
				}
				try {
					if (adapter.getAdapterVersion() != null) {
						bundle2.putString("adapter_version", adapter.getAdapterVersion().toString());
					}
				} catch (AdapterException unused2) {
				}
				bundle.putBundle(str, bundle2);
			} catch (AdapterException unused3) {
			}
		}
		return new AdapterVersionsSignal(bundle, null);
	}

}
