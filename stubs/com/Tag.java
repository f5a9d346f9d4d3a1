// Stand-in for protobuf's message serializer.
package com;

public final class Tag {
}
