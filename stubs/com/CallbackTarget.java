// Stand-in for the library's callback target.
package com;

public interface CallbackTarget {
}
