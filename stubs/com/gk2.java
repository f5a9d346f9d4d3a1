// Stand-in for the ad SDK's obfuscated request factory.
package com;

public final class gk2 {
}
