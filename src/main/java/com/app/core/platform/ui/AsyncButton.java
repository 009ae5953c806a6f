package com.app.core.platform.ui;

import com.dralafen.rpc.NotificationAction;
import com.dralafen.rpc.NotificationLevel;
import com.dralafen.rpc.NotificationSpec;

import java.util.List;

/** A notification read from its XML text: level, title (else the given one), content and actions. */
final class AsyncButton implements NotificationSpec {
    private final NotificationLevel level;
    private final String title;
    private final String fallbackTitle;
    private final String content;
    private final List<? extends NotificationAction> actions;

    AsyncButton(NotificationLevel level, String title, String fallbackTitle, String content, List<? extends NotificationAction> actions) {
        this.level = level;
        this.title = title;
        this.fallbackTitle = fallbackTitle;
        this.content = content;
        this.actions = actions;
    }

    @Override
    public NotificationLevel getLevel() {
        return level;
    }

    @Override
    public String getTitle() {
        return title != null ? title : fallbackTitle;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public List<? extends NotificationAction> getActions() {
        return actions;
    }

    /** A notification read from text asks for no in-product dialog. */
    @Override
    public int getId() {
        return -1;
    }
}
