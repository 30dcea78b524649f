/*
 * Robolectric tests of DraraNexClient's own channel against a PushServer that runs on loopback for
 * the whole class. Each test starts from dstroy and a new RecordingReceiver, registers, and then
 * reads the client's callbacks in order with receiver.next while driving deliveries with
 * SERVER.push. Some tests point the client at a bare ServerSocket to read its JSON lines directly,
 * or serve notification images from an HttpServer. Others use Robolectric shadows for logs,
 * notifications, connectivity and started activities.
 */
package net.valsabex.push.core;

import static net.valsabex.push.RecordingReceiver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import net.draranex.android.MainActivity;
import net.valsabex.push.RecordingReceiver;
import net.valsabex.push.core.client.DraraNexCore;
import net.valsabex.push.core.message.DraraNexCommandMessage;
import net.valsabex.push.core.message.DraraNexMessage;
import net.valsabex.push.core.message.DraraNexPlatform;
import net.valsabex.push.core.message.NotificationDO;
import net.valsabex.push.server.PushServer;

@RunWith(RobolectricTestRunner.class)
public class DraraNexClientTest {
  /** The port that the manifest's meta-data names. */
  private static final PushServer SERVER = new PushServer();
  private final Application app = RuntimeEnvironment.getApplication();
  private final RecordingReceiver receiver = new RecordingReceiver();

  @BeforeClass public static void startServer() throws Exception {
    // A fixed port is used instead of 0 because registerFromManifest gives the client no port of
    // its own.
    SERVER.start(17801);
  }

  @AfterClass public static void stopServer() throws Exception {
    SERVER.stop();
  }

  @Before public void setUp() {
    // The client's state is static and can outlive a test, so it is destroyed first. JUnit makes a
    // new test object per method, so the receiver is always new.
    DraraNexClient.dstroy();
    DraraNexClient.setPushReceiver(receiver);
  }

  private static GpushConfig config(String appKey, int port) {
    GpushConfig config = new GpushConfig();
    config.setAppId("app");
    config.setAppKey(appKey);
    config.setServerHost("127.0.0.1");
    config.setServerPort(port);
    return config;
  }

  private String register() throws Exception {
    // SERVER.push matches devices by this id, so the returned id lets a test push to this client
    // directly.
    assertTrue(DraraNexClient.register(app, config("key", SERVER.getPort())));
    DraraNexCommandMessage message = receiver.next("onRegisterSucceed");
    assertEquals(0, message.getResultCode());
    // getDate() carries the register id here; it must equal what getRegisterId reports.
    assertEquals(message.getDate(), DraraNexClient.getRegisterId(app));
    return message.getDate();
  }

  @Test public void registerThroughAllotServerAndEmptyKeyConnectsNothing() throws Exception {
    GpushConfig config = config("key", 0);
    config.setServerHost(null);
    config.setServerPort((Integer) null);
    // With no host or port set, the client asks the allot address first. The server answers
    // "allot" with its own loopback host and port, so registration ends up on the same server.
    config.setAllotServer("127.0.0.1:" + SERVER.getPort());
    assertTrue(DraraNexClient.register(app, config));
    assertEquals("register", receiver.<DraraNexCommandMessage>next("onRegisterSucceed").getCommand());
    // Port 0 picks a free port, and the backlog is 1. After 300 ms, accept throws
    // SocketTimeoutException if nothing has connected, which shows that an empty app key made no
    // connection attempt.
    try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      probe.setSoTimeout(300);
      assertFalse(DraraNexClient.register(app, config("", probe.getLocalPort())));
      assertThrows(SocketTimeoutException.class, probe::accept);
    }
  }

  @Test public void registerFromManifest() throws Exception {
    assertTrue(DraraNexClient.register(app));
    String id = receiver.<DraraNexCommandMessage>next("onRegisterSucceed").getDate();
    assertEquals(id, DraraNexClient.getRegisterId(app));
    // This removes the key from the installed package's meta-data, so the next register(app) finds
    // no app key and returns false.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData.remove("DRARANEX_APP_KEY");
    assertFalse(DraraNexClient.register(app));
  }

  @Test public void aliasesAndTopicsFollowTheServer() throws Exception {
    register();
    DraraNexClient.setAlias(app, "tom");
    // Each command is awaited before the next one is sent, so results are read in the order they
    // were sent.
    assertEquals(0, receiver.<DraraNexCommandMessage>next("onCommandResult").getResultCode());
    DraraNexClient.setTopic(app, "news");
    assertEquals("news", receiver.<DraraNexCommandMessage>next("onCommandResult").getDate());
    DraraNexClient.setAlias(app, "");
    // An empty alias gives -1, and it is not added to the alias list that is checked below.
    assertEquals(-1, receiver.<DraraNexCommandMessage>next("onCommandResult").getResultCode());
    assertEquals(Collections.singletonList("tom"), DraraNexClient.getAllAlias(app));
    assertEquals(Collections.singletonList("news"), DraraNexClient.getAllTopic(app));
    // push returns how many connected devices matched the target, by register id, alias or topic.
    // One device holds "tom" as an alias and "news" as a topic, so each call reaches one device.
    assertEquals(1, SERVER.push("tom", "t", "d", "p", false));
    assertEquals(1, SERVER.push("news", "t", "d", "p", false));
    receiver.next("onNotificationMessageArrived");
    receiver.next("onNotificationMessageArrived");
    DraraNexClient.removeAlias(app, "tom");
    // Waiting for the removal result first means the server has already dropped the alias before
    // the push below.
    receiver.next("onCommandResult");
    DraraNexClient.removeTopic(app, "news");
    receiver.next("onCommandResult");
    assertEquals(0, SERVER.push("tom", "t", "d", "p", false));
    assertTrue(DraraNexClient.getAllAlias(app).isEmpty());
    assertTrue(DraraNexClient.getAllTopic(app).isEmpty());
    DraraNexClient.dstroy();
    DraraNexClient.setAlias(app, "tom");
    // Even after dstroy, setAlias still answers through onCommandResult, with -1.
    assertEquals(-1, receiver.<DraraNexCommandMessage>next("onCommandResult").getResultCode());
  }

  @Test public void pushedMessagesReachTheirCallbacks() throws Exception {
    String id = register();
    // With passThrough true, the message goes to onReceiveMessage; with false, it goes to
    // onNotificationMessageArrived.
    SERVER.push(id, "title", "description", "payload", true);
    DraraNexMessage message = receiver.next("onReceiveMessage");
    assertEquals("draranex", message.getPlatform());
    assertEquals("title", message.getTitle());
    assertEquals("description", message.getDescription());
    assertEquals("payload", message.getPayload());
    // The server numbers messages from a counter, so msgId is all digits.
    assertTrue(message.getMsgId().matches("\\d+"));
    SERVER.push(id, "notice", "d", "p", false);
    assertEquals("notice", receiver.<DraraNexMessage>next("onNotificationMessageArrived").getTitle());
  }

  @Test public void pauseResumeAndDestroy() throws Exception {
    String id = register();
    DraraNexClient.pausePush(app);
    // Pausing drops the connection. Once the server notices, it clears the device's writer, and
    // push starts returning 0.
    await(() -> SERVER.push(id, "t", "d", "p", true) == 0);
    DraraNexClient.resumePush(app);
    // Resume registers again. The old id still reaches the device because the server derives it
    // from appId and deviceId alone.
    receiver.next("onRegisterSucceed");
    assertEquals(1, SERVER.push(id, "t", "back", "p", true));
    assertEquals("back", receiver.<DraraNexMessage>next("onReceiveMessage").getDescription());
    DraraNexClient.dstroy();
    await(() -> SERVER.push(id, "t", "d", "p", true) == 0);
  }

  @Test public void logsGoToTheCustomLoggerOrToLogWhileDebug() {
    List<String> logs = new ArrayList<>();
    DraraNexClient.setLogger(new DraraNexLogger() {
      @Override public void log(String tag, String message) {
        logs.add(tag + " " + message);
      }

      @Override public void log(String tag, String message, Throwable throwable) {
        logs.add(tag + " " + message);
      }
    });
    DraraNexClient.register(app, config("", 1));
    DraraNexClient.setLogger(null);
    // The empty app key fails before any connection. The one line is tagged "DraraNex-Core", and
    // the expected string puts a space between tag and message.
    assertEquals(Collections.singletonList("DraraNex-Core appId and appKey are required"), logs);
    ShadowLog.clear();
    DraraNexClient.debug = false;
    // With no custom logger and debug off, nothing reaches Android's log.
    DraraNexClient.register(app, config("", 1));
    assertTrue(ShadowLog.getLogsForTag("DraraNex-Core").isEmpty());
    DraraNexClient.debug = true;
    DraraNexClient.register(app, config("", 1));
    // With debug on, the same failure is logged at ERROR level. The test leaves debug set to true.
    assertEquals(Log.ERROR, ShadowLog.getLogsForTag("DraraNex-Core").get(0).type);
  }

  @Test public void notificationsNetworkAndOpenApp() {
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    shadowOf(notifications).setNotificationsEnabled(false);
    // The result is an int, 0 or 1, not a boolean.
    assertEquals(0, DraraNexClient.isNotificationEnabled(app));
    shadowOf(notifications).setNotificationsEnabled(true);
    assertEquals(1, DraraNexClient.isNotificationEnabled(app));
    DraraNexClient.goToAppNotificationSettings(app);
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    // Robolectric starts with an active network; clearing it makes the check false.
    assertTrue(DraraNexClient.isNetworkConnected(app));
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    assertFalse(DraraNexClient.isNetworkConnected(app));
    new DraraNexClient().openApp(app);
    assertEquals(MainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void vendorTokenIsTheBrandIdAndGoesToTheServer() throws Exception {
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      DraraNexClient.register(app, config("key", server.getLocalPort()));
      try (Socket socket = server.accept()) {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        // The first line the client sends is the register JSON, which has no brandId before any
        // vendor token exists.
        assertFalse(new JSONObject(in.readLine()).has("brandId"));
        // This hands a vendor token straight to the core's receiver, as a vendor channel would.
        DraraNexCore.getInstance().getHandler().getReceiver()
            .onReceiveRegId(app, new DraraNexPlatform("vivo", "token-1"));
        assertEquals("token-1", DraraNexClient.getBrandIdId(app));
        // Receiving a token makes the client send a further JSON line on the same connection,
        // carrying brandId.
        assertEquals("token-1", new JSONObject(in.readLine()).getString("brandId"));
      }
    }
  }

  @Test public void notificationImagesLoadInTheBackground() throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A 2×2 PNG, so the loaded width can be checked as 2.
    ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    http.createContext("/icon.png", exchange -> {
      // The response length is fixed to the PNG's size. Any other path has no context and gets a
      // 404 from HttpServer.
      exchange.sendResponseHeaders(200, png.size());
      exchange.getResponseBody().write(png.toByteArray());
      exchange.close();
    });
    http.start();
    try {
      String base = "http://127.0.0.1:" + http.getAddress().getPort();
      NotificationDO notification = new NotificationDO();
      notification.setIconUrl(base + "/icon.png");
      notification.setImageUrl(base + "/icon.png");
      // The setters start the loads in the background, so the test polls until both bitmaps are
      // set.
      await(() -> notification.getLargeIcon() != null && notification.getImage() != null);
      assertEquals(2, notification.getImage().getWidth());
      notification.setIconUrl(base + "/missing.png");
      // A failed load leaves the large icon null instead of keeping the earlier bitmap.
      await(() -> notification.getLargeIcon() == null);
      File icon = File.createTempFile("icon", ".png");
      icon.deleteOnExit();
      Files.write(icon.toPath(), png.toByteArray());
      // file: URIs load through the same setter.
      notification.setIconUrl(icon.toURI().toString());
      await(() -> notification.getLargeIcon() != null);
      // On Linux, /proc/self/fd lists this process's open descriptors. None may still point at the
      // temp file, so the loader must have closed its stream.
      try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
        for (Path fd : fds) {
          assertFalse(icon.getCanonicalPath().equals(fd.toFile().getCanonicalPath()));
        }
      }
    } finally {
      http.stop(0);
    }
  }
}
