package com.dralafen.rpc;

/** Whether a handler may be attached to a product. */
public record Outcome(boolean isSuccess) {
}
