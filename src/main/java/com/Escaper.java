/*
 * Declares a two-string escape operation and exposes three shared instances, built from
 * NoOpEscaper, UrlEscaper and HtmlEscaper.
 */
package com;

public abstract class Escaper {
    public static final Escaper noOp = new NoOpEscaper();
    public static final Escaper urlEscaper = new UrlEscaper();
    public static final Escaper htmlEscaper = new HtmlEscaper();

    public abstract String escape(String first, String second);
}
