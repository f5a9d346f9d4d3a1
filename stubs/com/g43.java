// Stand-in for protobuf's obfuscated byte string.
package com;

public final class g43 {
}
