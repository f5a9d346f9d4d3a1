// Stand-in for the Audience Network ad SDK's entry point: initializing starts nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
