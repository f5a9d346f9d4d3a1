// Stand-in for protobuf's message type descriptor.
package com;

public final class InvalidMessage {
}
