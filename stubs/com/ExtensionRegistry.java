// Stand-in for protobuf's extension registry.
package com;

public final class ExtensionRegistry {
}
