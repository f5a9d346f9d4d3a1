// Stand-in for protobuf's lazy string list interface.
package com;

import java.util.List;

public interface LazyStringList extends List {
    LazyStringList getUnmodifiableView();

    List<?> getUnderlyingElements();

    Object getRaw(int index);

    void add(ByteString element);
}
