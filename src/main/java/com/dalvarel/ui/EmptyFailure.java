package com.dalvarel.ui;

/** A licence request that has no component to go to. */
public class EmptyFailure extends Exception {
    public EmptyFailure() {
        super("No licence component for this request");
    }
}
