// Stand-in for the ad SDK's signal model.
package com;

public final class SignalModel {
}
