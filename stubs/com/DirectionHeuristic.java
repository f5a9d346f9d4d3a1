// Stand-in for androidx's text direction heuristic.
package com;

public interface DirectionHeuristic {
    boolean isRtl(CharSequence text, int start, int count);
}
