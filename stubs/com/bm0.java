// Stand-in for an obfuscated ad SDK dependency.
package com;

public final class bm0 {
}
