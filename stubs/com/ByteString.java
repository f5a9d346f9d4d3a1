// Stand-in for protobuf's byte string.
package com;

public final class ByteString {
}
