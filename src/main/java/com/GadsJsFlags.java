/*
 * Declares two experiment parameters: a Boolean that defaults to false and a Long that defaults to
 * 43200000.
 */
package com;

public final class GadsJsFlags {
    public static ExperimentParameter<Boolean> jsMfFlag = ExperimentParameter.create("gads:js_flags:mf", false);
    public static ExperimentParameter<Long> jsUpdateIntervalFlag = ExperimentParameter.create("gads:js_flags:update_interval", 43200000L);
}
