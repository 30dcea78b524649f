/*
 * Runs the demo app under Robolectric against a PushServer on port 17801, started once for the
 * class and stopped after it. Each test waits until the app has a register id, then checks what
 * the user sees: the id on screen, a pushed message in the log and as a toast, the jump and web
 * pages, and that terminating the app stops pushes from reaching it.
 */
package net.draranex.android;

import static net.valsabex.push.RecordingReceiver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import net.valsabex.push.core.DraraNexClient;
import net.valsabex.push.server.PushServer;

@RunWith(RobolectricTestRunner.class)
public class DemoAppTest {
  /** Up before the app is created: the app registers from its manifest at start. */
  private static final PushServer SERVER = new PushServer();
  private final Application app = RuntimeEnvironment.getApplication();

  @BeforeClass public static void startServer() throws Exception {
    // DemoStart describes this port as the manifest's server port, so both must agree.
    SERVER.start(17801);
  }

  @AfterClass public static void stopServer() throws Exception {
    SERVER.stop();
  }

  private MainActivity startMain() throws InterruptedException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Registration finishes on another thread, so the test polls instead of asserting at once.
    await(() -> DraraNexClient.getRegisterId(app) != null);
    return activity;
  }

  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test public void appRegistersAndShowsTheRegisterId() throws Exception {
    MainActivity activity = startMain();
    assertTrue(text(activity, R.id.register_id).contains(DraraNexClient.getRegisterId(app)));
  }

  @Test public void pushedMessageShowsAsToastAndInTheLog() throws Exception {
    MainActivity activity = startMain();
    // 1 is expected while the app is connected; the terminate test below waits for 0 with the same
    // id.
    assertEquals(1, SERVER.push(DraraNexClient.getRegisterId(app), "标题", "你好", "{}", false));
    await(() -> text(activity, R.id.log).contains("你好"));
    // DemoPushReceiver joins title and description with " - ", which is the text the toast must
    // contain.
    assertTrue(ShadowToast.getTextOfLatestToast().contains("标题 - 你好"));
    ShadowToast.reset();
    // A message with empty text sent straight to the handler must show no toast.
    GuoduApplication.getHandler().handleMessage(Message.obtain(null, 0, ""));
    assertEquals(0, ShadowToast.shownToastCount());
  }

  @Test public void jumpActivityOpensThePageItNames() {
    // Each row pairs an html query value with the title its web page must get.
    String[][] pages = {{"serviceAgmt", "用户协议"}, {"privacy", "隐私政策"}};
    for (String[] page : pages) {
      Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("draranex://jump?html=" + page[0]));
      JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, view).setup().get();
      assertTrue(text(jump, R.id.textView).contains("html=" + page[0]));
      Intent web = shadowOf(jump).getNextStartedActivity();
      assertEquals(page[1], web.getStringExtra("title"));
      WebActivity activity = Robolectric.buildActivity(WebActivity.class, web).setup().get();
      assertEquals(page[1], activity.getTitle());
      // The loaded URL must end with the page name as an .html file under /push/.
      assertTrue(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl()
          .endsWith("/push/" + page[0] + ".html"));
    }
    JumpActivity plain = Robolectric.buildActivity(JumpActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("draranex://jump"))).setup().get();
    // Without an html parameter, no page is started.
    assertNull(shadowOf(plain).getNextStartedActivity());
    plain.findViewById(R.id.back_home).performClick();
    Intent home = shadowOf(plain).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    // Going home must start MainActivity with exactly NEW_TASK and CLEAR_TASK set.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
  }

  @Test public void terminateStopsThePushChannel() throws Exception {
    startMain();
    String id = DraraNexClient.getRegisterId(app);
    app.onTerminate();
    // Polled until the server reports 0 for the same id, meaning the app no longer receives
    // pushes.
    await(() -> SERVER.push(id, "t", "d", "p", false) == 0);
  }
}
