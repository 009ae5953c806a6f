package com.dralafen.account.core.flow;

public class FlowException extends RuntimeException {
}
