/*
 * Process-wide singleton that picks a brand push provider and keeps its own line-based JSON
 * connection to a push server on a Channel thread. That thread connects, sends a register line,
 * then turns each line it reads into a message or command callback through the handler's receiver
 * proxy. The register id, aliases and topics persist in one private SharedPreferences file, and
 * the channel field is replaced only under this object's lock.
 */
package net.valsabex.push.core.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import net.valsabex.push.core.DraraNexLogger;
import net.valsabex.push.core.DraraNexMessageReceiver;
import net.valsabex.push.core.GpushConfig;
import net.valsabex.push.core.RegisterType;
import net.valsabex.push.core.message.DraraNexCommandMessage;
import net.valsabex.push.core.message.DraraNexPlatform;
import net.valsabex.push.core.message.GDPrivatePushMessage;
import net.valsabex.push.core.message.SpKeyConstants;

/**
 * 推送核心：选择厂商通道，并维护自有推送通道
 */
public class DraraNexCore {
  private static final String TAG = "Core";
  /**
   * 厂商模块各自独立，按类名查找
   */
  private static final String[] PROVIDERS = {
      "net.valsabex.push.huawei.HuaweiPushProvider", "net.valsabex.push.mi.MiPushProvider"};
  private static final DraraNexCore INSTANCE = new DraraNexCore();

  /**
   * Created with the instance, so a receiver or logger set before init is used by everything
   * started later.
   */
  private final DraraNexHandler handler = new DraraNexHandler();
  private Context context;
  private GpushConfig config;
  private BaseDraraNexProvider brandProvider;
  /**
   * Id reported through onBrandRegId; getRegisterId falls back to it.
   */
  private String brandRegId;
  /**
   * Null before init and after stopService.
   */
  private Channel channel;

  private DraraNexCore() {
  }

  public static DraraNexCore getInstance() {
    return INSTANCE;
  }

  public DraraNexHandler getHandler() {
    return handler;
  }

  public void setReceiver(DraraNexMessageReceiver receiver) {
    handler.customReceiver = receiver;
  }

  public void setLogger(DraraNexLogger logger) {
    handler.customLogger = logger;
  }

  /**
   * Returns false and changes nothing when appId or appKey is null or empty. Otherwise it always
   * returns true, even if no provider is supported or the channel later fails to connect.
   */
  public synchronized boolean init(Context context, GpushConfig config) {
    if (TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getAppKey())) {
      handler.getLogger().log(TAG, "appId and appKey are required");
      return false;
    }
    this.context = context.getApplicationContext();
    this.config = config;
    SharedPreferences sp = prefs(this.context);
    // Written only when absent, so the device id stays the same across inits and restarts.
    if (!sp.contains(SpKeyConstants.DEVICE_ID)) {
      sp.edit().putString(SpKeyConstants.DEVICE_ID, UUID.randomUUID().toString()).apply();
    }
    brandProvider = null;
    brandRegId = null;
    for (String name : PROVIDERS) {
      try {
        // Each class needs a public no-argument constructor. Any failure, including a missing
        // module, is logged and the next name is tried, so the array order sets the priority.
        BaseDraraNexProvider provider = (BaseDraraNexProvider) Class.forName(name).newInstance();
        if (provider.isSupport(this.context)) {
          brandProvider = provider;
          break;
        }
      } catch (Exception e) {
        handler.getLogger().log(TAG, name + " is not available", e);
      }
    }
    if (brandProvider != null) {
      Integer type = config.getRegisterType();
      // A null register type means RegisterType.all; otherwise the value is used as an ordinal, so
      // 0 picks values()[0].
      brandProvider.register(this.context,
          RegisterType.values()[type == null ? RegisterType.all.ordinal() : type]);
    }
    // Runs whether or not a provider was found; any old channel is closed first.
    startChannel();
    return true;
  }

  public boolean initDefault(Context context) {
    GpushConfig config = new GpushConfig();
    config.setAppId(BaseDraraNexProvider.getMetaData(context, "DRARANEX_APP_ID"));
    config.setAppKey(BaseDraraNexProvider.getMetaData(context, "DRARANEX_APP_KEY"));
    config.setPublicKey(BaseDraraNexProvider.getMetaData(context, "DRARANEX_PUBLIC_KEY"));
    config.setAllotServer(BaseDraraNexProvider.getMetaData(context, "DRARANEX_ALLOT_SERVER"));
    config.setServerHost(BaseDraraNexProvider.getMetaData(context, "DRARANEX_SERVER_HOST"));
    String port = BaseDraraNexProvider.getMetaData(context, "DRARANEX_SERVER_PORT");
    // A non-numeric port throws NumberFormatException out of this method before init runs. An
    // absent port leaves the config port unset.
    if (port != null) {
      config.setServerPort(Integer.valueOf(port));
    }
    return init(context, config);
  }

  /**
   * 厂商注册ID
   */
  public String getRegisterId(Context context) {
    // Prefers the provider's own id and falls back to the one reported through onBrandRegId;
    // returns null when neither exists.
    String id = brandProvider == null ? null : brandProvider.getRegisterId(context);
    return id != null ? id : brandRegId;
  }

  /**
   * 自有通道注册ID
   */
  public String getSecondaryRegisterId(Context context) {
    // Stored by the channel when a register reply has code 0; null before that.
    return prefs(context).getString(SpKeyConstants.REGISTER_ID, null);
  }

  /**
   * The result arrives later through onCommandResult. On success, type 1 adds the topic to the
   * stored set and any other type removes it.
   */
  public void setTopic(Context context, String topic, int type) {
    sendCommand(context, "topic", topic, type);
  }

  public void setAlias(Context context, String alias, int type) {
    sendCommand(context, "alias", alias, type);
  }

  public List<String> getAllTopic(Context context) {
    // Copies the stored set, so callers may change the list. Its order is not defined, and an
    // empty list comes back when nothing is stored.
    return new ArrayList<>(prefs(context).getStringSet(SpKeyConstants.TAGS, new HashSet<String>()));
  }

  public List<String> getAllAlias(Context context) {
    return new ArrayList<>(prefs(context).getStringSet(SpKeyConstants.ALIAS, new HashSet<String>()));
  }

  public void pausePush(Context context) {
    if (brandProvider != null) {
      brandProvider.pausePush(context);
    }
    stopService();
  }

  public synchronized void resumePush(Context context) {
    if (brandProvider != null) {
      brandProvider.resumePush(context);
    }
    // A null config means init never succeeded, so there is no channel to start.
    if (config != null) {
      startChannel();
    }
  }

  public synchronized void stopService() {
    if (channel != null) {
      channel.close();
      channel = null;
    }
  }

  public boolean isPushAvailable(Context context) {
    NetworkInfo info = ((ConnectivityManager) context.getSystemService(
        Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  public void launchApp(Context context) {
    context.startActivity(
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    handler.getReceiver().openAppCallback(context);
  }

  /**
   * Called from DraraNexReceiverProxy.onReceiveRegId. Re-sending register gives the server the new
   * brandId. If the channel is not connected yet the send does nothing, and the channel's own
   * register after connecting picks up the id anyway.
   */
  synchronized void onBrandRegId(DraraNexPlatform platform) {
    brandRegId = platform.getRegisterId();
    handler.getLogger().log(TAG, platform.getPlatformName() + " register id " + brandRegId);
    if (channel != null) {
      channel.register();
    }
  }

  private synchronized void startChannel() {
    // Closes any running channel first, so at most one channel thread is active. The lock is
    // reentrant, so calling the synchronized stopService from here is allowed.
    stopService();
    channel = new Channel(context, config);
    channel.start();
  }

  private void sendCommand(Context context, String command, String value, int type) {
    // Reads the field once, so a concurrent stopService that sets it to null cannot break the
    // check-then-send.
    Channel current = channel;
    try {
      if (current != null && current.send(new JSONObject().put("cmd", command).put("type", type)
          .put("value", value))) {
        return;
      }
    } catch (JSONException e) {
      handler.getLogger().log(TAG, command + " not sent", e);
    }
    // Reached when there is no channel, it has not connected yet, the write failed, or building
    // the JSON threw. For example, setAlias(ctx, "a", 1) before connecting reports command
    // "alias", code -1 and date "a".
    DraraNexCommandMessage message = new DraraNexCommandMessage();
    message.setCommand(command);
    message.setResultCode(-1L);
    message.setReason("push channel not connected");
    message.setDate(value);
    handler.getReceiver().onCommandResult(context, message);
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(SpKeyConstants.CONFIG_FILE, Context.MODE_PRIVATE);
  }

  /**
   * 自有推送通道：一条TCP连接，每行一个JSON对象
   */
  private class Channel extends Thread {
    private final Context context;
    private final GpushConfig config;
    /**
     * socket and writer are set only under this Channel's monitor. writer is null until the
     * channel connects and again after close, which makes send return false.
     */
    private Socket socket;
    private PrintWriter writer;
    private volatile boolean closed;

    Channel(Context context, GpushConfig config) {
      this.context = context;
      this.config = config;
    }

    @Override public void run() {
      try {
        String host = config.getServerHost();
        Integer port = config.getServerPort();
        // The allot server, given as "host:port", is asked for the address only when no server
        // host is configured. A value without ':' throws a RuntimeException, which the catch below
        // logs.
        if (TextUtils.isEmpty(host) && !TextUtils.isEmpty(config.getAllotServer())) {
          String[] allot = config.getAllotServer().split(":");
          try (Socket allotSocket = new Socket(allot[0], Integer.parseInt(allot[1]))) {
            // The reply must be one JSON line with "host" and "port", or a JSONException ends the
            // channel. The allot socket is closed either way.
            JSONObject answer = new JSONObject(exchange(allotSocket));
            host = answer.getString("host");
            port = answer.getInt("port");
          }
        }
        Socket connected = new Socket(host, port);
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(connected.getInputStream(), StandardCharsets.UTF_8));
        // close() may have run while the socket was connecting and found no socket. Publishing the
        // socket first and then checking closed lets the finally block's close shut it.
        synchronized (this) {
          socket = connected;
          if (closed) {
            return;
          }
          writer = new PrintWriter(
              new OutputStreamWriter(connected.getOutputStream(), StandardCharsets.UTF_8), true);
        }
        handler.getLogger().log(TAG, "connected to " + host + ":" + port);
        register();
        String line;
        // readLine returns null when the server closes the stream, which ends the loop. A line
        // that is not a JSON object ends the channel through JSONException.
        while ((line = reader.readLine()) != null && !closed) {
          onAnswer(new JSONObject(line));
        }
      } catch (IOException | JSONException | RuntimeException e) {
        // After a deliberate close, the read fails because the socket was closed, so that
        // exception is not logged.
        if (!closed) {
          handler.getLogger().log(TAG, "push channel failed", e);
        }
      } finally {
        // Every exit leaves the channel closed. Nothing here reconnects; a new Channel comes only
        // from startChannel.
        close();
      }
    }

    private String exchange(Socket allotSocket) throws IOException {
      new PrintWriter(new OutputStreamWriter(allotSocket.getOutputStream(),
          StandardCharsets.UTF_8), true).println("{\"cmd\":\"allot\"}");
      return new BufferedReader(new InputStreamReader(allotSocket.getInputStream(),
          StandardCharsets.UTF_8)).readLine();
    }

    /**
     * Synchronized so that lines from different threads do not interleave and writer is not
     * cleared mid-write. PrintWriter keeps IOExceptions to itself; checkError flushes and reports
     * them, which makes this return false.
     */
    synchronized boolean send(JSONObject json) {
      if (writer == null) {
        return false;
      }
      writer.println(json);
      return !writer.checkError();
    }

    void register() {
      BaseDraraNexProvider provider = brandProvider;
      try {
        // org.json drops a key whose value is null, so devBrand and brandId are left out when
        // there is no provider or id yet.
        send(new JSONObject().put("cmd", "register").put("appId", config.getAppId())
            .put("appKey", config.getAppKey())
            .put("deviceId", prefs(context).getString(SpKeyConstants.DEVICE_ID, null))
            .put("devBrand", provider == null ? null : provider.getPlatformName())
            .put("brandId", getRegisterId(context)));
      } catch (JSONException e) {
        handler.getLogger().log(TAG, "register not sent", e);
      }
    }

    private void onAnswer(JSONObject answer) {
      String command = answer.optString("cmd");
      if ("message".equals(command)) {
        GDPrivatePushMessage message = new GDPrivatePushMessage();
        message.setPlatform("draranex");
        message.setMsgId(answer.optString("msgId", null));
        message.setTitle(answer.optString("title", null));
        message.setDescription(answer.optString("description", null));
        message.setPayload(answer.optString("payload", null));
        if (answer.optBoolean("passThrough")) {
          handler.getReceiver().onReceiveMessage(context, message);
        } else {
          handler.getReceiver().onNotificationMessageArrived(context, message);
        }
        return;
      }
      DraraNexCommandMessage result = new DraraNexCommandMessage();
      result.setCommand(command);
      // Anything that is not a message is a command result; a missing code counts as -1.
      result.setResultCode(answer.optLong("code", -1L));
      result.setReason(answer.optString("reason", null));
      boolean register = "register".equals(command);
      // The date field holds registerId for a register reply and value for alias or topic replies.
      result.setDate(answer.optString(register ? "registerId" : "value", null));
      handler.getLogger().log(TAG, result.toString());
      // A successful register stores the id and calls onRegisterSucceed instead of
      // onCommandResult. A failed register falls through and is reported as a command result.
      if (result.getResultCode() == 0 && register) {
        prefs(context).edit().putString(SpKeyConstants.REGISTER_ID, result.getDate()).apply();
        handler.getReceiver().onRegisterSucceed(context, result);
        return;
      }
      if (result.getResultCode() == 0) {
        // Any successful command other than alias updates the topic set, which is copied because
        // the set returned by getStringSet must not be modified. For example,
        // {"cmd":"topic","code":0,"type":1,"value":"news"} adds "news", while a missing or other
        // type removes it.
        String key = "alias".equals(command) ? SpKeyConstants.ALIAS : SpKeyConstants.TAGS;
        Set<String> values = new HashSet<>(prefs(context).getStringSet(key, new HashSet<String>()));
        if (answer.optInt("type") == 1) {
          values.add(result.getDate());
        } else {
          values.remove(result.getDate());
        }
        prefs(context).edit().putStringSet(key, values).apply();
      }
      handler.getReceiver().onCommandResult(context, result);
    }

    /**
     * May run more than once, from stopService and from the thread's finally. It marks the channel
     * closed, makes send fail, and unblocks the reading loop by closing the socket.
     */
    synchronized void close() {
      closed = true;
      writer = null;
      try {
        if (socket != null) {
          socket.close();
        }
      } catch (IOException e) {
        handler.getLogger().log(TAG, "close failed", e);
      }
    }
  }
}
