package com.jetbrains.ls.responses;

public class ValidateKeyResponse extends AbstractResponse {
}
