// Stand-in for the own push server that the SDK's channel talks to: a small real server for the
// channel's wire format (one JSON object per line), listening on this machine's loopback address.
package net.valsabex.push.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each accepted connection gets its own thread running serve, which answers each JSON line with
 * one JSON line that echoes the cmd and carries a code of 0 or -1. A register request turns appId
 * and deviceId into a fixed register id, so a device that reconnects gets back the same Device
 * with its aliases and topics, now pointed at the newest connection's writer. push checks the
 * target against register ids, aliases and topics and writes one message line to each device it
 * reaches. A device whose connection has closed is skipped until it registers again.
 */
public class PushServer {
  private final Map<String, Device> devices = new ConcurrentHashMap<>();
  private final AtomicLong msgIds = new AtomicLong();
  private ServerSocket serverSocket;

  private static class Device {
    final Set<String> aliases = ConcurrentHashMap.newKeySet();
    final Set<String> topics = ConcurrentHashMap.newKeySet();
    volatile PrintWriter out;
  }

  /** Listens on 127.0.0.1; port 0 picks a free port. */
  public void start(int port) throws IOException {
    serverSocket = new ServerSocket();
    serverSocket.setReuseAddress(true);
    serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    Thread acceptor = new Thread(() -> {
      try {
        while (true) {
          Socket socket = serverSocket.accept();
          new Thread(() -> serve(socket)).start();
        }
      } catch (IOException stopped) {
        // the server socket was closed
      }
    });
    acceptor.setDaemon(true);
    acceptor.start();
  }

  public int getPort() {
    return serverSocket.getLocalPort();
  }

  public void stop() throws IOException {
    serverSocket.close();
    for (Device device : devices.values()) {
      PrintWriter out = device.out;
      if (out != null) {
        out.close();
      }
    }
  }

  /** Sends a message to the devices whose register id, alias or topic is target. */
  public int push(String target, String title, String description, String payload,
      boolean passThrough) {
    int reached = 0;
    for (Map.Entry<String, Device> entry : devices.entrySet()) {
      Device device = entry.getValue();
      PrintWriter out = device.out;
      if (out != null && (entry.getKey().equals(target) || device.aliases.contains(target)
          || device.topics.contains(target))) {
        try {
          send(out, new JSONObject().put("cmd", "message").put("msgId", msgIds.incrementAndGet())
              .put("title", title).put("description", description).put("payload", payload)
              .put("passThrough", passThrough));
          reached++;
        } catch (JSONException e) {
          throw new IllegalArgumentException(e);
        }
      }
    }
    return reached;
  }

  private static void send(PrintWriter out, JSONObject json) {
    synchronized (out) {
      out.println(json);
    }
  }

  private void serve(Socket socket) {
    Device device = null;
    PrintWriter out = null;
    try (Socket s = socket) {
      BufferedReader in = new BufferedReader(
          new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
      out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8),
          true);
      String line;
      while ((line = in.readLine()) != null) {
        JSONObject request = new JSONObject(line);
        String command = request.optString("cmd");
        JSONObject answer = new JSONObject().put("cmd", command).put("code", 0);
        String value = request.optString("value");
        if ("allot".equals(command)) {
          answer.put("host", InetAddress.getLoopbackAddress().getHostAddress()).put("port", getPort());
        } else if ("register".equals(command)) {
          String appId = request.optString("appId");
          String deviceId = request.optString("deviceId");
          if (appId.isEmpty() || request.optString("appKey").isEmpty() || deviceId.isEmpty()) {
            answer.put("code", -1).put("reason", "appId, appKey and deviceId are required");
          } else {
            String registerId = UUID.nameUUIDFromBytes(
                (appId + "/" + deviceId).getBytes(StandardCharsets.UTF_8)).toString();
            device = devices.computeIfAbsent(registerId, id -> new Device());
            device.out = out;
            answer.put("registerId", registerId);
          }
        } else if (!"alias".equals(command) && !"topic".equals(command)) {
          answer.put("code", -1).put("reason", "unknown command");
        } else if (device == null || value.isEmpty()) {
          answer.put("type", request.optInt("type")).put("value", value).put("code", -1)
              .put("reason", device == null ? "not registered" : "empty " + command);
        } else {
          answer.put("type", request.optInt("type")).put("value", value);
          Set<String> values = "alias".equals(command) ? device.aliases : device.topics;
          if (request.optInt("type") == 1) {
            values.add(value);
          } else {
            values.remove(value);
          }
        }
        send(out, answer);
      }
    } catch (IOException | JSONException e) {
      // the device went away or sent a line that is not JSON: drop the connection
    } finally {
      if (device != null && device.out == out) {
        device.out = null;
      }
    }
  }
}
