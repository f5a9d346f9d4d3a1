// Stand-in for protobuf's coded stream a message is written to.
package com;

public final class CodedInput {
}
