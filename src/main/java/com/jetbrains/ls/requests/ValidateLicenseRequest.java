package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ValidateLicenseResponse;

public class ValidateLicenseRequest extends AbstractRequest {
  public ValidateLicenseRequest(long salt, String rsaPublicKeyType, String rsaPrivateKey, String rsaAgreement, String userName, String locale, String productCode, String machineId, String clientVersion,
            String overrideCert, String certBytes, int rsaOverrideCertSize, long certType) {
    super("validateLicense", ValidateLicenseResponse.class, salt, userName, locale, productCode, machineId, clientVersion);
    param("rsaPublicKeyType", rsaPublicKeyType).param("rsaPrivateKey", rsaPrivateKey).param("rsaAgreement", rsaAgreement)
      .param("overrideCert", overrideCert).param("certBytes", certBytes).param("rsaOverrideCertSize", rsaOverrideCertSize).param("certType", certType);
  }
}
