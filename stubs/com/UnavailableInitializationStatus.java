// Stand-in for the ad SDK's initialization status when initialization is unavailable for the session.
package com;

public final class UnavailableInitializationStatus {
    public final MobileAdsSettingManager manager;

    public UnavailableInitializationStatus(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
