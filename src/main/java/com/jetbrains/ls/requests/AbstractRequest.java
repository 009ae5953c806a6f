package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.AbstractResponse;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request to the licence server: an action and its named parameters. */
public abstract class AbstractRequest {
  private final String action;
  private final Class<? extends AbstractResponse> responseType;
  private final Map<String, String> parameters = new LinkedHashMap<>();

  protected AbstractRequest(String action, Class<? extends AbstractResponse> responseType, long salt, String userName, String locale,
                            String productCode, String machineId, String clientVersion) {
    this.action = action;
    this.responseType = responseType;
    param("salt", salt).param("userName", userName).param("locale", locale).param("productCode", productCode)
      .param("machineId", machineId).param("clientVersion", clientVersion);
  }

  protected final AbstractRequest param(String name, Object value) {
    if (value != null) {
      parameters.put(name, String.valueOf(value));
    }
    return this;
  }

  public void setBuildNumber(String buildNumber) {
    param("buildNumber", buildNumber);
  }

  public String getAction() {
    return action;
  }

  public Class<? extends AbstractResponse> getResponseType() {
    return responseType;
  }

  public Map<String, String> getParameters() {
    return Collections.unmodifiableMap(parameters);
  }
}
