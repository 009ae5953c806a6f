package com.dalvarel.ui;

import org.jetbrains.annotations.Nullable;

/** What an account check found: texts to show and, once signed in, the account's identity. */
public interface AuthCredentials {

    @Nullable
    String getTitle();

    @Nullable
    String getSubtitle();

    @Nullable
    String getHint();

    @Nullable
    String getDescription();

    @Nullable
    default String getId() {
        return null;
    }

    @Nullable
    default String getLoginName() {
        return null;
    }

    @Nullable
    default String getEmail() {
        return null;
    }

    @Nullable
    default String getPresentableName() {
        return null;
    }
}
