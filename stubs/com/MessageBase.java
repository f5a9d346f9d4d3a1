// Stand-in for protobuf's message base interface.
package com;

public interface MessageBase {
}
