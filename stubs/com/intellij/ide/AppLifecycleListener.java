/* Stand-in for the IntelliJ platform's AppLifecycleListener (host, not served). */
package com.intellij.ide;

import com.intellij.util.messages.Topic;

public interface AppLifecycleListener {
  Topic<AppLifecycleListener> TOPIC = new Topic<>(AppLifecycleListener.class);

  default void appWillBeClosed(boolean isRestart) {
  }
}
