package com.jetbrains.ls.responses;

public class ValidateLicenseResponse extends AbstractResponse {
}
