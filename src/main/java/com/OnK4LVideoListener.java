package com;

/**
 * Listens to the trimmer's video; the trimmer's host registers itself through it.
 */
public interface OnK4LVideoListener {
}
