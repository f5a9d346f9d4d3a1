// Stand-in for the ad SDK's binder of a custom rendered ad: its two texts and the ad it forwards to.
package com;

public final class CustomRenderedAdBinder extends CustomRenderedAdStub {
    public final String primaryText;
    public final String secondaryText;
    public final CustomRenderedAd delegate;

    public CustomRenderedAdBinder(String primaryText, String secondaryText, CustomRenderedAd delegate) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.delegate = delegate;
    }
}
