package com.guard.math.big.errors;

public class CryptographyFailure extends RuntimeException {
}
