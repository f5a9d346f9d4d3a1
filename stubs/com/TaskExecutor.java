// Stand-in for the ad SDK's task executor; nothing here runs tasks.
package com;

public final class TaskExecutor {
}
