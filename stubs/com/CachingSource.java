// Stand-in for the library's lazily read iterable: the items read so far and the source they come from.
package com;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CachingSource {
    public final List<Object> items = new ArrayList<>();
    public final Iterator<?> iterator;

    public CachingSource(Iterator<?> iterator) {
        this.iterator = iterator;
    }
}
