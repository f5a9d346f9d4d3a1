// Stand-in for protobuf's parsed input and its parse failure.
package com;

import java.io.IOException;

public final class ParseException {
    public static class ParseError extends IOException {
    }
}
