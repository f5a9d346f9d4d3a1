// Stand-in for the ad SDK's listener of the ad service.
package com;

public interface ServiceListener {
}
