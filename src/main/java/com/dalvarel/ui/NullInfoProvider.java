/*
 * Credentials provider with no content: every getter returns null, so callers see each text as
 * absent, as the Nullable annotations allow.
 */
package com.dalvarel.ui;

import org.jetbrains.annotations.Nullable;

public class NullInfoProvider implements AuthCredentials {

    @Override
    @Nullable
    public String getTitle() {
        return null;
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return null;
    }

    @Override
    @Nullable
    public String getHint() {
        return null;
    }

    @Override
    @Nullable
    public String getDescription() {
        return null;
    }
}
