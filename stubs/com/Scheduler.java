// Stand-in for the library's callback scheduler.
package com;

public final class Scheduler {
}
