package com.jetbrains.certs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jetbrains.crypto.CertificateWrapper;
import com.jetbrains.crypto.KeyEntry;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CertificateChainVerifierTest {
    /** The key that the licence-key reader hands on to the chain check. */
    static final long KEY = 0x5c57L;
    static byte[] root, intermediate, leaf, expiredLeaf;

    @BeforeAll
    static void readChain() throws Exception {
        // root, intermediate, leaf and an expired leaf, made with keytool
        try (InputStream in = CertificateChainVerifierTest.class.getResourceAsStream("chain.pem")) {
            List<byte[]> certificates = new ArrayList<>();
            for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                certificates.add(certificate.getEncoded());
            }
            root = certificates.get(0);
            intermediate = certificates.get(1);
            leaf = certificates.get(2);
            expiredLeaf = certificates.get(3);
        }
    }

    private static Object verify(byte[] certificate) throws Exception {
        return new CertificateChainVerifier(new KeyEntry<>(root, new byte[0])).verifyChain(certificate, List.of(intermediate), KEY, true);
    }

    @Test
    void acceptsALeafThatChainsToTheRoot() throws Exception {
        X509Certificate accepted = (X509Certificate) CertificateWrapper.unwrap((CertificateWrapper) verify(leaf));
        assertArrayEquals(leaf, accepted.getEncoded());
    }

    @Test
    void refusesABrokenSignatureAnExpiredLeafAndAMissingLink() {
        byte[] tampered = leaf.clone();
        tampered[tampered.length - 1] ^= 1;
        assertThrows(ChainValidationException.class, () -> verify(tampered));
        assertThrows(ChainValidationException.class, () -> verify(expiredLeaf));
        ChainValidationException e = assertThrows(ChainValidationException.class,
            () -> new CertificateChainVerifier(new KeyEntry<>(root, new byte[0])).verifyChain(leaf, List.of(), KEY, true));
        assertTrue(e.getMessage().startsWith("Certificate chain is not valid"), e.getMessage());
    }
}
