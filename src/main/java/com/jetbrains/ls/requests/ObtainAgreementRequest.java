package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.ObtainAgreementResponse;

public class ObtainAgreementRequest extends AbstractRequest {
  public ObtainAgreementRequest(long salt, String rsaBody, String userName, String locale, String productCode, String machineId, String clientVersion,
            String rsaBodySubtypes, String rsaContent, String rawStorage, String rsaKey, String rsaKeyType, long rsaPublicKey, boolean rsaKeySize) {
    super("obtainAgreement", ObtainAgreementResponse.class, salt, userName, locale, productCode, machineId, clientVersion);
    param("rsaBody", rsaBody).param("rsaBodySubtypes", rsaBodySubtypes).param("rsaContent", rsaContent).param("rawStorage", rawStorage)
      .param("rsaKey", rsaKey).param("rsaKeyType", rsaKeyType).param("rsaPublicKey", rsaPublicKey).param("rsaKeySize", rsaKeySize);
  }
}
