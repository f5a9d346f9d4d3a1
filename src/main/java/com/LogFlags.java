/*
 * Holds the verbose-logging flag, defined with a default of false.
 */
package com;

public final class LogFlags {

	public static ConfigValue<Boolean> verboseLogEnabled = ConfigValue.define("gads:log:verbose_enabled", false);
}
