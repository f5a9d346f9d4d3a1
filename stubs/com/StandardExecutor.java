// Stand-in for the ad SDK's standard event executor.
package com;

public final class StandardExecutor {
}
