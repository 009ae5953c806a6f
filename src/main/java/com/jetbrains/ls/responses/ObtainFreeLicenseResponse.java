package com.jetbrains.ls.responses;

public class ObtainFreeLicenseResponse extends AbstractResponse {
}
