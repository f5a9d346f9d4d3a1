// Stand-in for the library's escaper that leaves text as it is.
package com;

public final class NoOpEscaper extends Escaper {
    @Override
    public String escape(String text, String charset) {
        return text;
    }
}
