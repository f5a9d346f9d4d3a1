// Stand-in for the ad SDK's mediation adapter wrapper.
package com;

public interface AdapterWrapper {
    Object getSdkVersion() throws AdapterException;

    Object getAdapterVersion() throws AdapterException;
}
