package com.jetbrains.ls.responses;

import java.util.Map;

/** The licence server's answer: a response code and its message. */
public abstract class AbstractResponse {
  private ResponseCode responseCode = ResponseCode.ERROR;
  private String message;

  /** Takes the answer's fields as the server sent them; an unknown or missing response code reads as ERROR. */
  public void read(Map<String, String> fields) {
    try {
      responseCode = ResponseCode.valueOf(fields.getOrDefault("responseCode", "ERROR"));
    }
    catch (IllegalArgumentException e) {
      responseCode = ResponseCode.ERROR;
    }
    message = fields.get("message");
  }

  public ResponseCode getResponseCode() {
    return responseCode;
  }

  public String getMessage() {
    return message;
  }
}
