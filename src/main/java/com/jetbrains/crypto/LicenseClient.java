package com.jetbrains.crypto;

import com.jetbrains.ls.requests.AbstractRequest;
import com.jetbrains.ls.requests.FloatingRequest;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.PingResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * Sends requests to the licence server. Its address is the setting {@value #SERVER_PROPERTY}, on this machine by default.
 * A request is posted as a form to {@code <server>/rpc/<action>.action}; the answer is a list of {@code name=value} lines.
 */
public final class LicenseClient {
  public static final String SERVER_PROPERTY = "licence.server.url";
  private static final int TIMEOUT_MS = 10_000;

  public final AbstractResponse response;

  private LicenseClient(AbstractResponse response) {
    this.response = response;
  }

  public static String getServerUrl() {
    return System.getProperty(SERVER_PROPERTY, "http://localhost:8111");
  }

  public static LicenseClient send(long key, AbstractRequest request) throws IOException {
    return send(getServerUrl(), request, null);
  }

  /** Sends the request to the given server, with the given headers if any. */
  public static LicenseClient send(String server, AbstractRequest request, Map<String, String> headers) throws IOException {
    String body = request.getParameters().entrySet().stream()
      .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
      .collect(Collectors.joining("&"));
    HttpURLConnection connection = (HttpURLConnection) new URL(server + "/rpc/" + request.getAction() + ".action").openConnection();
    connection.setConnectTimeout(TIMEOUT_MS);
    connection.setReadTimeout(TIMEOUT_MS);
    connection.setDoOutput(true);
    connection.setRequestMethod("POST");
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    if (headers != null) {
      headers.forEach(connection::setRequestProperty);
    }
    try (OutputStream out = connection.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
      throw new IOException("Licence server answered " + connection.getResponseCode());
    }
    Properties answer = new Properties();
    try (InputStream in = connection.getInputStream()) {
      answer.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
    Map<String, String> fields = new HashMap<>();
    answer.stringPropertyNames().forEach(name -> fields.put(name, answer.getProperty(name)));
    try {
      AbstractResponse response = request.getResponseType().getDeclaredConstructor().newInstance();
      response.read(fields);
      return new LicenseClient(response);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static FloatingRequest floating(String action, Class<? extends AbstractResponse> responseType, String buildNumber) {
    FloatingRequest request = new FloatingRequest(action, responseType, System.currentTimeMillis(), RequestContext.getUserName(),
                                                  RequestContext.getLocale(), RequestContext.getProductCode(), RequestContext.getMachineId(),
                                                  RequestContext.getClientVersion());
    request.setBuildNumber(buildNumber);
    return request;
  }

  public static ObtainTicketResponse obtainTicket(String server, String buildNumber, String hostName, long key, int sessionId, boolean offline,
                                                  Map<String, String> headers) throws IOException {
    FloatingRequest request = floating("obtainTicket", ObtainTicketResponse.class, buildNumber).with("hostName", hostName).with("offline", offline)
      .with("sessionId", sessionId);
    return (ObtainTicketResponse) send(server, request, headers).response;
  }

  public static ProlongTicketResponse prolongTicket(String server, String ticketId, String buildNumber, Map<String, String> headers)
    throws IOException {
    return (ProlongTicketResponse) send(server, floating("prolongTicket", ProlongTicketResponse.class, buildNumber).with("ticketId", ticketId),
                                        headers).response;
  }

  public static ReleaseTicketResponse releaseTicket(String server, long key, String ticketId, String buildNumber, Map<String, String> headers)
    throws IOException {
    return (ReleaseTicketResponse) send(server, floating("releaseTicket", ReleaseTicketResponse.class, buildNumber).with("ticketId", ticketId),
                                        headers).response;
  }

  public static PingResponse ping(String server, long key, String buildNumber, Map<String, String> headers) throws IOException {
    return (PingResponse) send(server, floating("ping", PingResponse.class, buildNumber), headers).response;
  }
}
