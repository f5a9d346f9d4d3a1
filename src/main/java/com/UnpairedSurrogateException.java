/*
 * Thrown for an unpaired surrogate. Its message gives the surrogate's index and the total length.
 */
package com;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
