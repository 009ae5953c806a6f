/*
 * Stand-in for the licence server (not rebuilt): listens on this machine only and refuses every request with
 * responseCode=ERROR, in the answer form that LicenseClient reads.
 */
package com.jetbrains.ls.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class LicenseServerStandIn {
  public static final String REFUSAL = "This licence server stand-in refuses every request";

  private final HttpServer server;
  private final AtomicInteger requests = new AtomicInteger();

  private LicenseServerStandIn(HttpServer server) {
    this.server = server;
  }

  /** Starts on the loopback address; port 0 takes a free one. */
  public static LicenseServerStandIn start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    LicenseServerStandIn standIn = new LicenseServerStandIn(server);
    server.createContext("/", exchange -> {
      standIn.requests.incrementAndGet();
      exchange.getRequestBody().readAllBytes();
      byte[] body = ("responseCode=ERROR\nmessage=" + REFUSAL + "\n").getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread thread = new Thread(r, "licence-server-stand-in");
      thread.setDaemon(true);
      return thread;
    }));
    server.start();
    return standIn;
  }

  public String getUrl() {
    return "http://localhost:" + server.getAddress().getPort();
  }

  /** How many requests it refused. */
  public int getRequestCount() {
    return requests.get();
  }

  public void stop() {
    server.stop(0);
  }
}
