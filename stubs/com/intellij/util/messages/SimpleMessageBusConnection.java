/* Stand-in for the IntelliJ platform's message bus connection (host, not served). */
package com.intellij.util.messages;

public interface SimpleMessageBusConnection {
  <L> void subscribe(Topic<L> topic, L handler);
}
