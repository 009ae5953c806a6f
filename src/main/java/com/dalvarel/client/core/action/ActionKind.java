package com.dalvarel.client.core.action;

public enum ActionKind {
  LICENSE
}
