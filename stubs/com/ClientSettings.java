// Stand-in for the ad SDK's client settings.
package com;

public final class ClientSettings {
}
