// Stand-in for protobuf's reader of message fields.
package com;

public final class ReaderContext {
}
