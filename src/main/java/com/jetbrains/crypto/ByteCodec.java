package com.jetbrains.crypto;

import java.util.Base64;

final class ByteCodec {
  private ByteCodec() {
  }

  static byte[] decode(byte[] encoded) {
    return Base64.getMimeDecoder().decode(encoded);
  }
}
