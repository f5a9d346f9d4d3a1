// Stand-in for the library's listener told a position.
package com;

public interface ResponseListener {
    void onPosition(int position);
}
