package com.dalvarel.ui;

import com.intellij.ide.AppLifecycleListener;

class AppCloseListener implements AppLifecycleListener {
    final /* synthetic */ Runnable action;

    AppCloseListener(Runnable action) {
        this.action = action;
    }

    public void appWillBeClosed(boolean isRestart) {
        action.run();
    }
}
