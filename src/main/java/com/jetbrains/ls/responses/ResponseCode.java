package com.jetbrains.ls.responses;

public enum ResponseCode {
  OK, ERROR, DISCONNECTED, AUTHORIZATION_REQUIRED
}
