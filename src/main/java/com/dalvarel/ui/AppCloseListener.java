/*
 * Runs the supplied action whenever the IDE signals it is about to close, whether or not the close
 * is a restart.
 */
package com.dalvarel.ui;

import com.intellij.ide.AppLifecycleListener;

public class AppCloseListener implements AppLifecycleListener {
    final /* synthetic */ Runnable action;

    public AppCloseListener(Runnable action) {
        this.action = action;
    }

    public void appWillBeClosed(boolean isRestart) {
        action.run();
    }
}
