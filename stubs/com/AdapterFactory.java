// Stand-in for the ad SDK's mediation adapter factory.
package com;

import org.json.JSONObject;

public interface AdapterFactory {
    AdapterWrapper create(String name, JSONObject config) throws AdapterException;
}
