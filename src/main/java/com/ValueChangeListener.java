/*
 * Single callback that receives an int picker, an int old value and a float new value.
 */
package com;

public interface ValueChangeListener {

    void onValueChanged(int picker, int oldVal, float newVal);
}
