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
  private final List<String> logs = new CopyOnWriteArrayList<>();
  private final List<DraraNexMessage> clicks = new CopyOnWriteArrayList<>();
  private final List<DraraNexCommandMessage> commands = new CopyOnWriteArrayList<>();
  private int opened;
  private Application app;

  @Before public void setUp() {
    app = RuntimeEnvironment.getApplication();
    DraraNexClient.setLogger(new DraraNexLogger() {
      @Override public void log(String tag, String message) { logs.add(tag + ": " + message); }
      @Override public void log(String tag, String message, Throwable t) { log(tag, message); }
    });
    DraraNexClient.setPushReceiver(new DraraNexMessageReceiver() {
      @Override public void onReceiveMessage(Context c, DraraNexMessage m) {}
      @Override public void onNotificationMessageArrived(Context c, DraraNexMessage m) {}
      @Override public void onNotificationMessageClicked(Context c, DraraNexMessage m) {
        clicks.add(m);
      }
      @Override public void onRegisterSucceed(Context c, DraraNexCommandMessage m) {}
      @Override public void onCommandResult(Context c, DraraNexCommandMessage m) {
        commands.add(m);
      }
      @Override public void openAppCallback(Context c) { opened++; }
    });
  }

  @After public void tearDown() { DraraNexClient.dstroy(); }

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

  private void installHmsCore() {
    PackageInfo hms = new PackageInfo();
    hms.packageName = "com.huawei.hwid";
    shadowOf(app.getPackageManager()).installPackage(hms);
  }

  private boolean logged(String text) throws InterruptedException {
    for (int i = 0; i < 250; i++, Thread.sleep(20)) {
      if (logs.stream().anyMatch(line -> line.contains(text))) return true;
    }
    return false;
  }

  private void assertClick(String platform, String title, String description, String payload) {
    assertEquals(1, clicks.size());
    DraraNexMessage m = clicks.remove(0);
    assertEquals(Arrays.asList(platform, title, description, payload),
        Arrays.asList(m.getPlatform(), m.getTitle(), m.getDescription(), m.getPayload()));
  }

  @Test public void huaweiTokenReachesCoreAndPauseResumeAreLogged() throws Exception {
    installHmsCore();
    assertTrue(register("HUAWEI"));
    assertTrue(logged("huawei register id "));
    String token = DraraNexClient.getBrandIdId(app);
    assertTrue(token != null && logs.contains("DraraNex-Core: huawei register id " + token));
    DraraNexClient.pausePush(app);
    assertTrue(logs.contains("DraraNex-HuaweiPushProvider: turnOffPush Complete"));
    DraraNexClient.resumePush(app);
    assertTrue(ShadowLog.getLogsForTag("HuaweiPushProvider").stream()
        .anyMatch(l -> l.msg.equals("turnOnPush Complete")));
  }

  @Test public void huaweiTokenFailureIsLoggedAndLeavesNoBrandId() throws Exception {
    HuaweiPushProvider.regId = null;
    assertTrue(register("HUAWEI"));
    assertTrue(logged("ErrorCode = 1"));
    new HuaweiPushProvider().register(app, RegisterType.all);
    assertTrue(logged("hms get token failed"));
    assertNull(DraraNexClient.getBrandIdId(app));
  }

  @Test public void huaweiSupportFollowsBrandAndEmuiLevel() {
    installHmsCore();
    ShadowBuild.setManufacturer("Xiaomi");
    assertFalse(new HuaweiPushProvider().isSupport(app));
    ShadowBuild.setManufacturer("HUAWEI");
    assertTrue(new HuaweiPushProvider().isSupport(app));
    ShadowSystemProperties.override("ro.build.hw_emui_api_level", "4");
    assertFalse(HuaweiPushProvider.canHuaWeiPush());
    ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21");
    assertTrue(HuaweiPushProvider.canHuaWeiPush());
  }

  @Test public void xiaomiRegistersWithManifestKeys() {
    assertTrue(register("Xiaomi"));
    String id = DraraNexClient.getBrandIdId(app);
    assertTrue(id != null
        && logs.contains("DraraNex-xiaomi: registerPush appId=2882303761518 regId=" + id));
    DraraNexClient.pausePush(app);
    DraraNexClient.resumePush(app);
    new MiPushProvider().unRegister(app);
    assertTrue(logs.containsAll(Arrays.asList("DraraNex-xiaomi: disablePush",
        "DraraNex-xiaomi: enablePush", "DraraNex-xiaomi: unregisterPush")));
    assertNull(DraraNexClient.getBrandIdId(app));
  }

  @Test public void xiaomiWithoutKeysReportsFailedRegister() throws Exception {
    Bundle meta = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    meta.remove("MI_APP_ID");
    assertNull(app.getPackageManager().getApplicationInfo(app.getPackageName(),
        PackageManager.GET_META_DATA).metaData.getString("MI_APP_ID"));
    assertTrue(register("Xiaomi"));
    assertEquals("register", commands.get(0).getCommand());
    assertEquals(-1L, commands.get(0).getResultCode());
  }

  @Test public void vivoReceiverDeliversRegIdAndClick() {
    assertTrue(register("vivo"));
    Intent intent = new Intent("com.vivo.pushclient.action.RECEIVE");
    app.sendBroadcast(new Intent(intent).putExtra("reg_id", "vivo-reg-1"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("vivo-reg-1", DraraNexClient.getBrandIdId(app));
    app.sendBroadcast(intent.putExtra("msg_id", 42L).putExtra("title", "T")
        .putExtra("content", "C").putExtra("skip_content", "S"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("42", clicks.get(0).getMsgId());
    assertClick("vivo", "T", "C", "S");
  }

  private void click(Class<? extends Activity> activity, String platform) {
    Robolectric.buildActivity(activity, new Intent(Intent.ACTION_VIEW,
        Uri.parse("draranex://" + platform + "/?title=T&description=D&payload=P"))).create();
    assertClick(platform, "T", "D", "P");
  }

  @Test public void huaweiAndOppoClickActivitiesReportClicks() {
    click(HmsMessageReceiveActivity.class, "huawei");
    click(OppoMessageReceiveActivity.class, "oppo");
  }

  @Test public void oppoWithoutUriLaunchesApp() {
    Activity activity =
        Robolectric.buildActivity(OppoMessageReceiveActivity.class, new Intent()).create().get();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(1, opened);
  }
}
