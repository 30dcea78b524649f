/*
 * Robolectric tests that fake the device maker and check that the Huawei, Xiaomi, vivo and OPPO
 * channels report tokens, failures, pause and resume, and notification clicks to DraraNexClient's
 * callbacks. Each test sets the maker through ShadowBuild and registers against a loopback port
 * where nothing listens. It then waits on captured log lines or takes messages from
 * RecordingReceiver in the order they arrive. The logger and receiver are installed through
 * DraraNexClient's static setters before every test, and dstroy runs after every test, so each
 * test starts unregistered.
 */
package net.valsabex.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.draranex.android.MainActivity;
import net.valsabex.push.core.*;
import net.valsabex.push.core.message.*;
import net.valsabex.push.huawei.*;
import net.valsabex.push.mi.MiPushProvider;
import net.valsabex.push.oppo.OppoMessageReceiveActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class VendorChannelsTest {
  /**
   * awaitLog streams this list while other threads may still append to it. Copy-on-write iteration
   * never throws ConcurrentModificationException.
   */
  private final List<String> logs = new CopyOnWriteArrayList<>();
  private final RecordingReceiver receiver = new RecordingReceiver();
  private Application app;

  @Before public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Lines are stored as "tag: message", which is the exact form the asserts compare, for example
    // "DraraNex-Core: huawei register id " followed by the token.
    DraraNexClient.setLogger(new DraraNexLogger() {
      @Override public void log(String tag, String message) { logs.add(tag + ": " + message); }
      // The throwable is dropped, so only the message text can be matched.
      @Override public void log(String tag, String message, Throwable t) { log(tag, message); }
    });
    DraraNexClient.setPushReceiver(receiver);
  }

  @After public void tearDown() { DraraNexClient.dstroy(); }

  /**
   * Sets both Build.MANUFACTURER and Build.BRAND to the same name before registering. The result
   * is whatever DraraNexClient.register returns, so vendor failures reported later through
   * callbacks still give true here.
   */
  private boolean register(String manufacturer) {
    ShadowBuild.setManufacturer(manufacturer);
    ShadowBuild.setBrand(manufacturer);
    GpushConfig config = new GpushConfig();
    config.setAppId("test-app");
    config.setAppKey("test-key");
    config.setServerHost("127.0.0.1");
    config.setServerPort(1); // nothing listens there
    return DraraNexClient.register(app, config);
  }

  /**
   * With com.huawei.hwid installed, HuaweiMobileServicesUtil returns 0, and both
   * HmsInstanceId.getToken and HmsMessaging's turnOn/OffPush need that to succeed.
   */
  private void installHmsCore() {
    PackageInfo hms = new PackageInfo();
    hms.packageName = "com.huawei.hwid";
    shadowOf(app.getPackageManager()).installPackage(hms);
  }

  private void awaitLog(String text) throws InterruptedException {
    // This is a substring match, so "huawei register id " matches whatever token follows it.
    RecordingReceiver.await(() -> logs.stream().anyMatch(line -> line.contains(text)));
  }

  private DraraNexMessage assertClick(String platform, String title, String description,
      String payload) throws InterruptedException {
    // Takes the next click callback. The four fields are compared as one list, so a failure shows
    // all of them at once. The message is returned so that callers can check further fields such
    // as msgId.
    DraraNexMessage m = receiver.next("onNotificationMessageClicked");
    assertEquals(Arrays.asList(platform, title, description, payload),
        Arrays.asList(m.getPlatform(), m.getTitle(), m.getDescription(), m.getPayload()));
    return m;
  }

  @Test public void huaweiTokenReachesCoreAndPauseResumeAreLogged() throws Exception {
    installHmsCore();
    assertTrue(register("HUAWEI"));
    // The token is awaited through the core's log line instead of being read straight after
    // register.
    awaitLog("huawei register id ");
    String token = DraraNexClient.getBrandIdId(app);
    assertTrue(token != null && logs.contains("DraraNex-Core: huawei register id " + token));
    DraraNexClient.pausePush(app);
    assertTrue(logs.contains("DraraNex-HuaweiPushProvider: turnOffPush Complete"));
    DraraNexClient.resumePush(app);
    // The resume result is looked for in Android's log under the bare tag "HuaweiPushProvider",
    // not among the custom logger's lines.
    assertTrue(ShadowLog.getLogsForTag("HuaweiPushProvider").stream()
        .anyMatch(l -> l.msg.equals("turnOnPush Complete")));
  }

  @Test public void huaweiTokenFailureIsLoggedAndLeavesNoBrandId() throws Exception {
    // This is a static field, so it outlives a single test. It is cleared before registering.
    HuaweiPushProvider.regId = null;
    assertTrue(register("HUAWEI"));
    // HMS Core is not installed here, so the availability check gives 1 and getToken throws with
    // that code.
    awaitLog("ErrorCode = 1");
    // A second, explicit register on a new provider must fail the same way, and it must leave no
    // brand id behind.
    new HuaweiPushProvider().register(app, RegisterType.all);
    awaitLog("hms get token failed");
    assertNull(DraraNexClient.getBrandIdId(app));
  }

  @Test public void huaweiSupportFollowsBrandAndEmuiLevel() {
    installHmsCore();
    ShadowBuild.setManufacturer("Xiaomi");
    assertFalse(new HuaweiPushProvider().isSupport(app));
    ShadowBuild.setManufacturer("HUAWEI");
    assertTrue(new HuaweiPushProvider().isSupport(app));
    // Support also depends on this system property: a level of 4 is refused and a level of 21 is
    // accepted.
    ShadowSystemProperties.override("ro.build.hw_emui_api_level", "4");
    assertFalse(HuaweiPushProvider.canHuaWeiPush());
    ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21");
    assertTrue(HuaweiPushProvider.canHuaWeiPush());
  }

  @Test public void xiaomiRegistersWithManifestKeys() {
    assertTrue(register("Xiaomi"));
    String id = DraraNexClient.getBrandIdId(app);
    // The appId in the expected line is the manifest's MI_APP_ID value, and the regId must be the
    // one returned as the brand id.
    assertTrue(id != null
        && logs.contains("DraraNex-xiaomi: registerPush appId=2882303761518 regId=" + id));
    DraraNexClient.pausePush(app);
    DraraNexClient.resumePush(app);
    new MiPushProvider().unRegister(app);
    // Pause, resume and unregister each show up as a line from the Mi SDK's logger under the
    // "DraraNex-xiaomi" tag.
    assertTrue(logs.containsAll(Arrays.asList("DraraNex-xiaomi: disablePush",
        "DraraNex-xiaomi: enablePush", "DraraNex-xiaomi: unregisterPush")));
    assertNull(DraraNexClient.getBrandIdId(app));
  }

  @Test public void xiaomiWithoutKeysReportsFailedRegister() throws Exception {
    // This edits the installed package's meta-data in place. The next line checks that
    // PackageManager now reports no MI_APP_ID.
    Bundle meta = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    meta.remove("MI_APP_ID");
    assertNull(app.getPackageManager().getApplicationInfo(app.getPackageName(),
        PackageManager.GET_META_DATA).metaData.getString("MI_APP_ID"));
    // register still returns true. The failure arrives only as an onCommandResult for "register"
    // with code -1.
    assertTrue(register("Xiaomi"));
    DraraNexCommandMessage result = receiver.next("onCommandResult");
    assertEquals("register", result.getCommand());
    assertEquals(-1L, result.getResultCode());
  }

  @Test public void vivoReceiverDeliversRegIdAndClick() throws Exception {
    assertTrue(register("vivo"));
    Intent intent = new Intent("com.vivo.pushclient.action.RECEIVE");
    // The first broadcast gets a copy of the intent. If reg_id stayed on the shared intent, the
    // receiver would treat the second broadcast as another reg id instead of a click.
    app.sendBroadcast(new Intent(intent).putExtra("reg_id", "vivo-reg-1"));
    // Broadcasts are delivered on the paused main looper, so it must be idled before the result
    // can be checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("vivo-reg-1", DraraNexClient.getBrandIdId(app));
    app.sendBroadcast(intent.putExtra("msg_id", 42L).putExtra("title", "T")
        .putExtra("content", "C").putExtra("skip_content", "S"));
    shadowOf(Looper.getMainLooper()).idle();
    // The long msg_id 42 comes back as the string "42".
    assertEquals("42", assertClick("vivo", "T", "C", "S").getMsgId());
  }

  private void click(Class<? extends Activity> activity, String platform)
      throws InterruptedException {
    Robolectric.buildActivity(activity, new Intent(Intent.ACTION_VIEW,
        Uri.parse("draranex://" + platform + "/?title=T&description=D&payload=P"))).create();
    assertClick(platform, "T", "D", "P");
  }

  @Test public void huaweiAndOppoClickActivitiesReportClicks() throws Exception {
    click(HmsMessageReceiveActivity.class, "huawei");
    click(OppoMessageReceiveActivity.class, "oppo");
  }

  @Test public void oppoWithoutUriLaunchesApp() throws Exception {
    // With no uri in the intent, the activity starts MainActivity and fires openAppCallback. The
    // callback's content is not checked.
    Activity activity =
        Robolectric.buildActivity(OppoMessageReceiveActivity.class, new Intent()).create().get();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    receiver.next("openAppCallback");
  }
}
