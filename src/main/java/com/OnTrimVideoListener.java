package com;

/**
 * The trimmer's result receiver: the trim task hands the trimmed file to the activity registered as it.
 */
public interface OnTrimVideoListener {
}
