// Stand-in for the library's URL escaper: form-encodes the text in the given charset.
package com;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlEscaper extends Escaper {
    @Override
    public String escape(String text, String charset) {
        try {
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
