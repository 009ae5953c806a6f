package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ValidateKeyResponse;

public class ValidateKeyRequest extends AbstractRequest {
  public ValidateKeyRequest(long salt, String rsaPublicKeyType, String userName, String locale, String productCode, String machineId, String clientVersion,
            String rsaPrivateKeyType, String rsaAgreement, String certBytes, int rsaOverrideCert, long certType) {
    super("validateKey", ValidateKeyResponse.class, salt, userName, locale, productCode, machineId, clientVersion);
    param("rsaPublicKeyType", rsaPublicKeyType).param("rsaPrivateKeyType", rsaPrivateKeyType).param("rsaAgreement", rsaAgreement)
      .param("certBytes", certBytes).param("rsaOverrideCert", rsaOverrideCert).param("certType", certType);
  }
}
