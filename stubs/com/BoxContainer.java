// Stand-in for mp4parser's box container.
package com;

public interface BoxContainer {
}
