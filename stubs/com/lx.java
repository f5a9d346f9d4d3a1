// Stand-in for the ad SDK's obfuscated load error.
package com;

public class lx {
    public final int code;
    public final String message;

    public lx(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
