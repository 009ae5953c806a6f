package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainLicenseResponse;

public class ObtainLicenseRequest extends AbstractRequest {
  public ObtainLicenseRequest(long salt, String rsaPublicKeyType, String userName, String locale, String productCode, String machineId, String clientVersion,
            String rsaPrivateKey, String rsaAgreement, int rsaPrivateKeyType, long overrideCert, int rsaOverrideCertSize) {
    super("obtainLicense", ObtainLicenseResponse.class, salt, userName, locale, productCode, machineId, clientVersion);
    param("rsaPublicKeyType", rsaPublicKeyType).param("rsaPrivateKey", rsaPrivateKey).param("rsaAgreement", rsaAgreement)
      .param("rsaPrivateKeyType", rsaPrivateKeyType).param("overrideCert", overrideCert).param("rsaOverrideCertSize", rsaOverrideCertSize);
  }
}
