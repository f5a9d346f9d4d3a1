// Stand-in for mp4parser's box interface.
package com;

import java.nio.ByteBuffer;

public interface MediaBox {
    String getType();

    void parse(BoxDataSource dataSource, ByteBuffer header, long contentSize, BoxReader boxParser);

    void setParent(BoxContainer parent);
}
