package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.AbstractResponse;

/** A request to a floating licence server: its action and parameters. */
public class FloatingRequest extends AbstractRequest {
  public FloatingRequest(String action, Class<? extends AbstractResponse> responseType, long salt, String userName, String locale,
                         String productCode, String machineId, String clientVersion) {
    super(action, responseType, salt, userName, locale, productCode, machineId, clientVersion);
  }

  public FloatingRequest with(String name, Object value) {
    param(name, value);
    return this;
  }
}
