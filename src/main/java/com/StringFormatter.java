package com;

/**
 * String building helpers for log lines and toString methods.
 */
public class StringFormatter {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Joins the three parts; length is the joined length, used as the builder's capacity.
     */
    public static String concat(int length, String first, String middle, String last) {
        return new StringBuilder(length).append(first).append(middle).append(last).toString();
    }
}
