/*
 * Feeds one byte range of a buffer into several MessageDigests at once, and reports the buffer's
 * capacity as its size.
 */
package com;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SliceDigestInput implements DigestableBuffer {

    public final ByteBuffer buffer;

    public SliceDigestInput(ByteBuffer buffer) {
        // Slicing gives this object its own position and limit, starting at the caller's current
        // position. The capacity therefore equals the bytes remaining at construction.
        this.buffer = buffer.slice();
    }

    @Override
    public final void updateDigests(MessageDigest[] digests, long offset, int length) {
        ByteBuffer buffer = null;
        // The limit and position of the shared buffer are set under a lock before slicing, so
        // concurrent calls cannot mix up the range. For example, offset 10 and length 5 set limit
        // 15 and position 10, which yields a 5-byte slice. A range past the capacity makes limit()
        // throw.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).limit((int) (offset + length));
            ((Buffer) this.buffer).position((int) offset);
            buffer = this.buffer.slice();
        }
        // Each update consumes the slice, so its position is reset to zero before every digest and
        // all digests receive the same bytes.
        for (MessageDigest digest : digests) {
            ((Buffer) buffer).position(0);
            digest.update(buffer);
        }
    }

    @Override
    public final long size() {
        return buffer.capacity();
    }
}
