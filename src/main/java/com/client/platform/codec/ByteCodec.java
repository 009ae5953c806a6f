package com.client.platform.codec;

import com.jetbrains.ls.responses.ObtainTicketResponse;

/** The codec of the licence server's ticket answers: it names the class that the answers are read into. */
public final class ByteCodec {
  private static final ByteCodec TICKETS = new ByteCodec(ObtainTicketResponse.class.getName());

  private final String responseClass;

  private ByteCodec(String responseClass) {
    this.responseClass = responseClass;
  }

  public static ByteCodec lookup(int id, short high, short low) {
    return TICKETS;
  }

  public Object get(int id, short high, short low) {
    return responseClass;
  }
}
