package com.vendor.common.model;

/** A licence that a licence component holds. */
public interface License {
}
