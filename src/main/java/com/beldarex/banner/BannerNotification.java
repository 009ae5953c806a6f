package com.beldarex.banner;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

/** A notification of a licence view, shown in its panel. */
final class BannerNotification extends InlineBanner {
    private final BaseNotificationPanel<?> panel;

    BannerNotification(BaseNotificationPanel<?> panel, String html, EditorNotificationPanel.Status status) {
        super(html, status);
        this.panel = panel;
    }
}
