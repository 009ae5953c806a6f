package com.app.common.auth;

/** The account credentials a licence view was given. */
public record Credentials(String login) {
}
