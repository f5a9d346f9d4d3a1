// Stand-in for protobuf's obfuscated lazy string list interface.
package com;

import java.util.List;

public interface h63 extends List {
    h63 d();

    List<?> e();

    Object f(int index);

    void g(g43 element);
}
