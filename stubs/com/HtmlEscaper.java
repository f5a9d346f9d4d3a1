// Stand-in for the library's HTML escaper: encodes the HTML special characters.
package com;

import android.text.TextUtils;

public final class HtmlEscaper extends Escaper {
    @Override
    public String escape(String text, String charset) {
        return TextUtils.htmlEncode(text);
    }
}
