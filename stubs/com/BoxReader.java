// Stand-in for mp4parser's box parser.
package com;

public interface BoxReader {
}
