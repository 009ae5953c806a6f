/*
 * Builds and sends license-server requests, with one static method per request kind. Every method
 * follows the same path. It derives a long by XORing a caller-supplied long, or a long packed from
 * an int and two shorts, with a constant that differs per method. It then builds the matching
 * request from the current time, the caller's arguments and context values read through getters
 * inherited from RequestContext (user name, locale, product code, machine id, client version), and
 * attaches the build number. Finally it passes the derived long and the request to
 * LicenseClient.send and casts the response field of the result to the expected type. This class
 * keeps no state of its own between calls.
 */
package com.jetbrains.crypto;

import com.jetbrains.ls.requests.ObtainAgreementRequest;
import com.jetbrains.ls.requests.ObtainAnonTrialRequest;
import com.jetbrains.ls.requests.ObtainFreeLicenseRequest;
import com.jetbrains.ls.requests.ObtainLicenseRequest;
import com.jetbrains.ls.requests.ObtainTrialDryRunRequest;
import com.jetbrains.ls.requests.ObtainTrialRequest;
import com.jetbrains.ls.requests.ValidateKeyRequest;
import com.jetbrains.ls.requests.ValidateLicenseRequest;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ObtainAnonTrialResponse;
import com.jetbrains.ls.responses.ObtainFreeLicenseResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.ValidateKeyResponse;
import com.jetbrains.ls.responses.ValidateLicenseResponse;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class LicenseApi extends RequestContext {
  public static ObtainAgreementResponse obtainAgreement(long config,
                                                        String rsaBody,
                                                        String rsaBodySubtypes,
                                                        @Nullable String rsaContent,
                                                        @Nullable String rawStorage,
                                                        @Nullable String rsaKey,
                                                        @Nullable String rsaKeyType,
                                                        long rsaPublicKey,
                                                        boolean rsaKeySize) throws IOException, CryptoException {
    // XOR is its own inverse, so a caller who needs send to receive a given value can get the
    // right config argument by XORing that value with this same constant.
    long client = config ^ 0x400a24eb4795L;
    // The timestamp is the clock at the moment the request is built. Arguments are positional, so
    // they must keep the order the ObtainAgreementRequest constructor expects: here the caller's
    // rsaBody sits between the timestamp and the context values.
    ObtainAgreementRequest cmd = new ObtainAgreementRequest(System.currentTimeMillis(), rsaBody, getUserName(), getLocale(), getProductCode(), getMachineId(), getClientVersion(),
                                                            rsaBodySubtypes, rsaContent, rawStorage, rsaKey, rsaKeyType, rsaPublicKey, rsaKeySize);
    // Set before send, so the request already carries the build number when it is handed over.
    cmd.setBuildNumber(getBuildNumber());
    // The cast throws ClassCastException if the response field of send's result holds a different
    // response type.
    return (ObtainAgreementResponse) LicenseClient.send(client, cmd).response;
  }

  public static ObtainLicenseResponse obtainLicense(int rsaPublicKeySize,
                                                    String rsaPublicKeyType,
                                                    String rsaPrivateKey,
                                                    short rsaPrivateKeySize,
                                                    int rsaPrivateKeyType,
                                                    String rsaAgreement,
                                                    long overrideCert,
                                                    int rsaOverrideCertSize,
                                                    short keySize) throws IOException, CryptoException {
    // Packs three values into one long before the XOR: rsaPublicKeySize in bits 32-63, the low 16
    // bits of rsaPrivateKeySize in bits 16-31 and the low 16 bits of keySize in bits 0-15. The
    // <<48 >>>48 pairs drop the sign extension of the shorts. Example: 1, 2 and 3 give
    // 0x0000000100020003, and a keySize of -1 contributes only 0xFFFF to its slot. PublicKeyLoader
    // and RsaEncryptor split a long back into h, m and n with this same layout.
    long retCert = ((long) rsaPublicKeySize << 32 | (long) rsaPrivateKeySize << 48 >>> 32 | (long) keySize << 48 >>> 48) ^ 0x711df2d5c486L;
    // rsaPrivateKeySize and keySize only feed the packed value; neither is placed in the request
    // itself.
    ObtainLicenseRequest cmd = new ObtainLicenseRequest(System.currentTimeMillis(), rsaPublicKeyType, getUserName(), getLocale(), getProductCode(), getMachineId(), getClientVersion(),
                                                        rsaPrivateKey, rsaAgreement, rsaPrivateKeyType, overrideCert, rsaOverrideCertSize);
    cmd.setBuildNumber(getBuildNumber());
    return (ObtainLicenseResponse) LicenseClient.send(retCert, cmd).response;
  }

  public static ValidateLicenseResponse validateLicense(int rsaPublicKeySize,
                                                        String rsaPublicKeyType,
                                                        short rsaPrivateKeySize,
                                                        String rsaPrivateKey,
                                                        String rsaAgreement,
                                                        short keySize,
                                                        String overrideCert,
                                                        int rsaOverrideCertSize,
                                                        String certBytes,
                                                        long certType) throws IOException, CryptoException {
    // Same packing as obtainLicense but with its own constant, so the same three numbers yield a
    // different value here.
    long retCert = ((long) rsaPublicKeySize << 32 | (long) rsaPrivateKeySize << 48 >>> 32 | (long) keySize << 48 >>> 48) ^ 0x716934fd86fbL;
    // Unlike obtainLicense, the caller's key and agreement strings come before the user name here.
    // Keep the order the ValidateLicenseRequest constructor expects.
    ValidateLicenseRequest cmd = new ValidateLicenseRequest(System.currentTimeMillis(), rsaPublicKeyType, rsaPrivateKey, rsaAgreement, getUserName(),
                                                            getLocale(), getProductCode(), getMachineId(), getClientVersion(), overrideCert, certBytes, rsaOverrideCertSize,
                                                            certType);
    cmd.setBuildNumber(getBuildNumber());
    return (ValidateLicenseResponse) LicenseClient.send(retCert, cmd).response;
  }

  public static ValidateKeyResponse validateKey(String rsaPublicKeyType,
                                                String rsaPrivateKeyType,
                                                long rsaPrivateKey,
                                                String rsaAgreement,
                                                int rsaOverrideCert,
                                                String certBytes,
                                                long certType)
    throws IOException, CryptoException {
    // Here the caller passes the long whole instead of in parts. rsaPrivateKey only feeds this
    // value and is not placed in the request.
    long retCert = rsaPrivateKey ^ 0xe450d0bbde3L;
    ValidateKeyRequest cmd = new ValidateKeyRequest(System.currentTimeMillis(), rsaPublicKeyType, getUserName(), getLocale(), getProductCode(), getMachineId(), getClientVersion(),
                                                    rsaPrivateKeyType, rsaAgreement, certBytes, rsaOverrideCert, certType);
    cmd.setBuildNumber(getBuildNumber());
    return (ValidateKeyResponse) LicenseClient.send(retCert, cmd).response;
  }


  public static ObtainTrialResponse obtainTrialDryRun(String rsaPublicKeyType,
                                                      String rsaAgreement,
                                                      long rsaPublicKey,
                                                      int rsaAgreementType,
                                                      String seed,
                                                      @Nullable long timestamp,
                                                      @Nullable String signature) throws IOException, CryptoException {
    // The request receives rsaAgreement before rsaPublicKeyType, the reverse of this method's
    // parameter order. The signature is annotated as possibly null and is passed on as given.
    long retCert = rsaPublicKey ^ 0x78a38288776L;
    ObtainTrialDryRunRequest cmd = new ObtainTrialDryRunRequest(System.currentTimeMillis(), rsaAgreement, rsaPublicKeyType, getUserName(), getLocale(),
                                                                getProductCode(), getMachineId(), getClientVersion(), seed, rsaAgreementType, timestamp, signature);
    cmd.setBuildNumber(getBuildNumber());
    return (ObtainTrialResponse) LicenseClient.send(retCert, cmd).response;
  }

  public static ObtainTrialResponse obtainTrial(String rsaPublicKeyType,
                                                long rsaPublicKey,
                                                String rsaAgreement,
                                                int rsaAgreementType,
                                                String seed,
                                                long timestamp,
                                                @Nullable List bytes,
                                                @Nullable String signature) throws IOException, CryptoException {
    // Same construction as obtainTrialDryRun, plus the optional bytes list placed between the
    // timestamp and the signature.
    long retCert = rsaPublicKey ^ 0x649046e87febL;
    ObtainTrialRequest cmd = new ObtainTrialRequest(System.currentTimeMillis(), rsaAgreement, rsaPublicKeyType, getUserName(), getLocale(), getProductCode(),
                                                    getMachineId(), getClientVersion(), seed, rsaAgreementType, timestamp, bytes, signature);
    cmd.setBuildNumber(getBuildNumber());
    return (ObtainTrialResponse) LicenseClient.send(retCert, cmd).response;
  }

  public static ObtainAnonTrialResponse obtainAnonTrial(long agreement,
                                                        String rsaAgreement,
                                                        int rsaAgreementType,
                                                        String seed,
                                                        long timestamp) throws IOException, CryptoException {
    // This variant sends no rsaPublicKeyType. The agreement argument only feeds the derived long.
    long retCert = agreement ^ 0x7fb501d4c010L;
    ObtainAnonTrialRequest cmd = new ObtainAnonTrialRequest(System.currentTimeMillis(), rsaAgreement, getUserName(), getLocale(), getProductCode(), getMachineId(),
                                                            getClientVersion(), seed, rsaAgreementType, timestamp);
    cmd.setBuildNumber(getBuildNumber());
    return (ObtainAnonTrialResponse) LicenseClient.send(retCert, cmd).response;
  }

  public static ObtainFreeLicenseResponse obtainFreeLicense(String rsaPublicKeyType,
                                                            long rsaPublicKey,
                                                            String rsaAgreement,
                                                            int rsaAgreementType,
                                                            String seed,
                                                            long timestamp,
                                                            List bytes) throws IOException, CryptoException {
    // Here bytes has no @Nullable annotation, unlike in obtainTrial. The request takes
    // rsaPublicKeyType before the context values and rsaAgreement after them.
    long retCert = rsaPublicKey ^ 0x5c9d1721a95bL;
    ObtainFreeLicenseRequest cmd = new ObtainFreeLicenseRequest(System.currentTimeMillis(), rsaPublicKeyType, getUserName(), getLocale(), getProductCode(),
                                                                getMachineId(), getClientVersion(), rsaAgreement, seed, rsaAgreementType, timestamp, bytes);
    cmd.setBuildNumber(getBuildNumber());
    return (ObtainFreeLicenseResponse) LicenseClient.send(retCert, cmd).response;
  }
}
