/*
 * Application that, only in the process named after the package, creates a shared Handler for
 * toasts and registers a push client with a DemoPushReceiver. Other code reaches that handler and
 * the current MainActivity through static accessors. Sending the handler a Message whose obj is a
 * String refreshes the activity's log and shows the text as a toast. In any other process, and
 * before onCreate runs, getHandler returns null.
 */
package net.draranex.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.List;

import net.valsabex.push.core.DraraNexClient;

public class GuoduApplication extends Application {
    public static final String PACKAGE_NAME = "net.draranex.android";
    /**
     * Stays null until setMainActivity is called, so callers must check for null.
     */
    private static MainActivity mainActivity;
    private static ToastHandler handler;

    /**
     * The Handler is created in Application.onCreate on the main thread and binds to that thread's
     * Looper, so handleMessage and its UI calls run there.
     */
    public static class ToastHandler extends Handler {
        private Context context;

        public ToastHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a String or null; any other type throws ClassCastException.
            String text = (String) msg.obj;
            // The log is refreshed even when there is no text to show.
            if (GuoduApplication.getMainActivity() != null) {
                GuoduApplication.getMainActivity().refreshLog();
            }
            // Null or empty text shows no toast.
            if (!TextUtils.isEmpty(text)) {
                Toast.makeText(this.context, text, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    public static ToastHandler getHandler() {
        return handler;
    }

    public static void setMainActivity(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * Returns true only when the entry with this process's pid has the package name as its process
     * name; a process named with a suffix such as ":push" returns false.
     */
    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once in every process of the app, so this check keeps handler
        // creation and push registration to the main process.
        if (isMainProcess()) {
            handler = new ToastHandler(this);
            // The receiver is set before register so it is already in place when registration
            // starts.
            DraraNexClient.setPushReceiver(new DemoPushReceiver());
            DraraNexClient.register(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unlike registration, this shutdown call runs in every process, not only the main one.
        DraraNexClient.dstroy();
    }

    // Intentionally empty.
    public void noOp() {
    }
}
