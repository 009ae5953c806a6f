package com.app.common.model;

/** A licence as a list shows it: its title and what it says. */
public record Item(String title, String details) {
}
