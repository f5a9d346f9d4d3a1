// Stand-in for mp4parser's data source that boxes are read and mapped from.
package com;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BoxDataSource {
    long position();

    void setPosition(long position);

    ByteBuffer map(long offset, long size) throws IOException;
}
