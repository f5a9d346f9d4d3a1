// Stand-in for the ad SDK's signal carrying the adapters' versions.
package com;

import android.os.Bundle;

public final class AdapterVersionsSignal {
    public final Bundle versions;
    public final Bundle extras;

    public AdapterVersionsSignal(Bundle versions, Bundle extras) {
        this.versions = versions;
        this.extras = extras;
    }
}
