package com.jetbrains.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class RsaEncryptorTest {

    private static KeyPair rsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    private static String decrypt(String encrypted, KeyPair pair) throws Exception {
        BigInteger e = ((RSAPublicKey) pair.getPublic()).getPublicExponent();
        BigInteger n = ((RSAPublicKey) pair.getPublic()).getModulus();
        return new ModularCipher(0, (short) 0, e, (short) 0, n).decrypt(encrypted, 0L);
    }

    @Test
    void encryptedTextComesBackWithTheMatchingKeyOnly() throws Exception {
        KeyPair pair = rsa();
        RSAPrivateKey privateKey = (RSAPrivateKey) pair.getPrivate();
        String text = "Licence for Security, valid until 2027-12-31. ".repeat(5);
        String encrypted = new RsaEncryptor(privateKey.getPrivateExponent(), privateKey.getModulus())
            .encrypt(text.getBytes(StandardCharsets.UTF_8), 0L);

        assertEquals(text, decrypt(encrypted, pair));
        assertNotEquals(text, decrypt(encrypted, rsa()));
    }
}
