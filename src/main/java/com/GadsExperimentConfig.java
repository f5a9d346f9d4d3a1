/*
 * Holds one static experiment parameter, keyed by an id string and given a default at creation.
 */
package com;

public final class GadsExperimentConfig {

    public static ExperimentParameter<String> experimentId = ExperimentParameter.create("gads:pan:experiment_id", "");
}
