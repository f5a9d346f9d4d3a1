// Stand-in for the ad SDK's task graph step names.
package com;

public enum TaskType {
    SIGNALS, REQUEST_PARCEL
}
