/*
 * Exception type with no members of its own, extending CryptoException unchanged.
 */
package com.jetbrains.crypto;

public class LicenseBase extends CryptoException {

}
