/*
 * Checks that a string parses as a URL with both a non-empty protocol and a non-empty host.
 */
package com.dalvarel.ui;

import com.intellij.openapi.util.text.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.Nullable;

public class UrlValidator {

    public boolean isValidUrl(@Nullable String password) {
        try {
            if (StringUtil.isEmpty(password)) {
                return false;
            } else {
                URL url = new URL(password);
                // Parsing alone accepts strings such as "file:/tmp/x" whose host is empty, so
                // those are rejected here.
                return !StringUtil.isEmpty(url.getProtocol()) && !StringUtil.isEmpty(url.getHost());
            }
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
