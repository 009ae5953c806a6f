/* Stand-in for the IntelliJ platform's network utilities (host, not served). */
package com.intellij.util.io;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

public final class NetUtils {
  public static final NetUtils INSTANCE = new NetUtils();

  private NetUtils() {
  }

  /** What may help when the network failed so, or null. */
  public String getNetworkErrorSolutionMessage(IOException e, boolean proxy) {
    if (e instanceof UnknownHostException) {
      return "Check the address of the server";
    }
    return e instanceof ConnectException ? "Check that the server runs and that no firewall is in the way" : null;
  }
}
