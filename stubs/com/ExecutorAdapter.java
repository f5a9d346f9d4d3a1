// Stand-in for the ad SDK's executor adapter, chosen by a flag.
package com;

public final class ExecutorAdapter {
}
