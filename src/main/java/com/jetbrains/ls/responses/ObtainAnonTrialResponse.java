package com.jetbrains.ls.responses;

public class ObtainAnonTrialResponse extends AbstractResponse {
}
