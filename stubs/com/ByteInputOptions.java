// Stand-in for protobuf's options for reading a message from bytes.
package com;

public final class ByteInputOptions {
}
