/*
 * Records every receiver callback as a name and value pair in a blocking queue, so tests can take
 * them in order with next. It also offers await for polling a condition while the Robolectric main
 * looper runs.
 */
package net.valsabex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.valsabex.push.core.DraraNexMessageReceiver;
import net.valsabex.push.core.message.DraraNexCommandMessage;
import net.valsabex.push.core.message.DraraNexMessage;

/** The app's receiver in tests: records each callback by name. */
public class RecordingReceiver extends DraraNexMessageReceiver {
  /**
   * Each entry is {callback name, argument}. Callbacks may arrive on another thread while the test
   * thread reads.
   */
  private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();

  /** Waits up to 5 s for the condition, running the main looper meanwhile. */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    // Tries up to 100 times with 50 ms sleeps, about 5 s in all. It idles the main looper each
    // round so work posted to the main thread, such as toasts, gets run.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // One last idle and check after the loop; a condition still false fails the test with an
    // AssertionError.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(condition.getAsBoolean());
  }

  /** The next callback, which must be the named one. */
  @SuppressWarnings("unchecked")
  public <T> T next(String callback) throws InterruptedException {
    // Gives null after 5 s with nothing queued, which assertNotNull turns into a failure naming
    // the expected callback.
    Object[] event = events.poll(5, TimeUnit.SECONDS);
    assertNotNull("no " + callback, event);
    assertEquals(callback, event[0]);
    // The cast is unchecked, so a wrong T only fails where the caller uses the value.
    return (T) event[1];
  }

  private void record(String callback, Object value) {
    events.add(new Object[] {callback, value});
  }

  @Override public void onReceiveMessage(Context context, DraraNexMessage message) {
    record("onReceiveMessage", message);
  }

  @Override public void onNotificationMessageArrived(Context context, DraraNexMessage message) {
    record("onNotificationMessageArrived", message);
  }

  @Override public void onNotificationMessageClicked(Context context, DraraNexMessage message) {
    record("onNotificationMessageClicked", message);
  }

  @Override public void onRegisterSucceed(Context context, DraraNexCommandMessage message) {
    record("onRegisterSucceed", message);
  }

  @Override public void onCommandResult(Context context, DraraNexCommandMessage message) {
    record("onCommandResult", message);
  }

  @Override public void openAppCallback(Context context) {
    // There is no message here, so the context is recorded as the value.
    record("openAppCallback", context);
  }
}
