package com.guard.core.util.reflect;

import com.common.runtime.reflect.lookup.MemberIndex;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidator;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Date;

public final class ReflectionHelper {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(1677407202346696046L, CertificateFactory.class, "getInstance", String.class)
    .method(1677462597131452611L, CertificateFactory.class, "generateCertificate", InputStream.class)
    .method(6690494665465018096L, CertificateFactory.class, "getInstance", String.class)
    .method(6690605397069444029L, CertificateFactory.class, "generateCRLs", InputStream.class)
    .method(6690584183933766493L, CertificateFactory.class, "generateCertificate", InputStream.class)
    .method(6690116232263406767L, X509CertSelector.class, "setCertificate", X509Certificate.class)
    .method(6690194294141841248L, PKIXParameters.class, "setRevocationEnabled", boolean.class)
    .method(6690239190180630999L, X509Certificate.class, "getNotBefore")
    .method(6690338977333599373L, PKIXParameters.class, "setDate", Date.class)
    .method(6691008832696720300L, CertStore.class, "getInstance", String.class, CertStoreParameters.class)
    .method(6691020271199331558L, PKIXParameters.class, "addCertStore", CertStore.class)
    .method(6691125231217953764L, CertPathBuilder.class, "getInstance", String.class)
    .method(6691153932008900707L, CertPathBuilder.class, "build", CertPathParameters.class)
    .method(6690668371221490135L, CertPathBuilderResult.class, "getCertPath")
    .method(6690777991171120858L, CertPathValidator.class, "getInstance", String.class)
    .method(6690865152653746064L, CertPathValidator.class, "validate", CertPath.class, CertPathParameters.class)
    .method(6690900441421808055L, CertPath.class, "getCertificates")
    .method(6684808369634821789L, X509Certificate.class, "getSigAlgName")
    .method(6684877451503816989L, X509Certificate.class, "getTBSCertificate")
    .method(6684903375936710976L, X509Certificate.class, "getSignature")
    .method(6684968208379236584L, Signature.class, "initVerify", PublicKey.class)
    .method(6684500476248162722L, CRL.class, "isRevoked", Certificate.class)
    .method(1585933677193980482L, BigInteger.class, "bitLength")
    .method(1586009818125865290L, BigInteger.class, "multiply", BigInteger.class)
    .method(1586160592179386341L, BigInteger.class, "divide", BigInteger.class)
    .method(1585455077297959264L, BigInteger.class, "equals", Object.class)
    .method(1586099801934234095L, BigInteger.class, "modPow", BigInteger.class, BigInteger.class)
    .field(-3093586425534461244L, BigInteger.class, "ONE")
    .field(-3093453151503709196L, BigInteger.class, "ZERO")
    .method(-3093534636545936783L, BigInteger.class, "equals", Object.class)
    .method(-3093400120650918668L, BigInteger.class, "mod", BigInteger.class)
    .method(-3093283439933346816L, BigInteger.class, "compareTo", BigInteger.class)
    .method(-3093243597207751087L, BigInteger.class, "testBit", int.class)
    .method(-3093164822831910330L, BigInteger.class, "multiply", BigInteger.class)
    .method(-3093060382982671843L, BigInteger.class, "shiftRight", int.class);

  private ReflectionHelper() {
  }

  public static Method method(long id, long key) {
    return INDEX.method(id);
  }

  public static Field field(long id, long key) {
    return INDEX.field(id);
  }

  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
