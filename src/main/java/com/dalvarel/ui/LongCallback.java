/*
 * Single-method callback that receives one primitive long.
 */
package com.dalvarel.ui;

public interface LongCallback {

    void accept(long val);
}
