// Stand-in for the library's buffer fed into message digests.
package com;

import java.security.MessageDigest;

public interface DigestableBuffer {
    void updateDigests(MessageDigest[] digests, long offset, int length);

    long size();
}
