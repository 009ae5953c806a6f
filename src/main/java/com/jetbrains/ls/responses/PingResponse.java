package com.jetbrains.ls.responses;

public class PingResponse extends AbstractFloatingResponse {
}
