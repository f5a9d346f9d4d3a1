// Stand-in for the ad SDK's mediation adapter failure.
package com;

public class AdapterException extends Exception {
}
