/*
 * Drives the demo once from start to finish and writes what it showed to standard output and to a
 * PNG screenshot.
 */
package net.draranex.android;

import static net.valsabex.push.RecordingReceiver.await;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import net.valsabex.push.core.DraraNexClient;
import net.valsabex.push.server.PushServer;

/**
 * Starts the demo app under Robolectric with the push server stand-in on the manifest's port,
 * pushes the message given as -Dmessage=... and prints what MainActivity shows. Not part of the
 * test suite: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoStart {
  private static final PushServer SERVER = new PushServer();

  @BeforeClass public static void startServer() throws Exception {
    SERVER.start(17801);
  }

  @Test public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The push needs the register id, so this waits for registration first.
    await(() -> DraraNexClient.getRegisterId(activity) != null);
    // Without -Dmessage, the default text is pushed.
    String message = System.getProperty("message", "你好，DraraNex");
    SERVER.push(DraraNexClient.getRegisterId(activity), "DraraNex", message, "{}", false);
    TextView log = activity.findViewById(R.id.log);
    // Waiting for the log line makes sure the receiver ran before anything is printed.
    await(() -> log.getText().toString().contains(message));
    System.out.println("MainActivity shows:");
    System.out.println(((TextView) activity.findViewById(R.id.register_id)).getText());
    System.out.println(log.getText());
    System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
    // The decor view is drawn into an ARGB_8888 bitmap of its own size; real pixels depend on the
    // NATIVE graphics mode set on the class.
    View view = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    // The target directory must already exist, or FileOutputStream throws; PNG ignores the quality
    // value 100.
    try (OutputStream out = new FileOutputStream("target/main-activity.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: target/main-activity.png");
    // Stopped here because the class has no @AfterClass.
    SERVER.stop();
  }
}
