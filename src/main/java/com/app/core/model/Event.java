package com.app.core.model;

/** Something that happened to the licences, told to whoever listens once an update is done. */
public record Event(String description) {
}
