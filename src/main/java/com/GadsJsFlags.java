package com;

public final class GadsJsFlags {
    public static w80<Boolean> jsMfFlag = w80.c("gads:js_flags:mf", false);
    /**
     * The default of 43200000 ms is 12 hours.
     */
    public static w80<Long> jsUpdateIntervalFlag = w80.b("gads:js_flags:update_interval", 43200000L);
}
