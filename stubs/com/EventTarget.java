// Stand-in for the ad SDK's event target.
package com;

public interface EventTarget {
}
