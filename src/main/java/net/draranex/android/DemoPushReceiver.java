/*
 * Logs every push callback as one text line in a process-wide buffer and passes the same line to
 * the application's ToastHandler. Callbacks may be called off the main thread, so appends take the
 * class lock; getLog, as a static synchronized method, takes the same lock. MainActivity reads
 * this buffer whenever it refreshes.
 */
package net.draranex.android;

import android.content.Context;
import android.os.Message;

import net.valsabex.push.core.DraraNexMessageReceiver;
import net.valsabex.push.core.message.DraraNexCommandMessage;
import net.valsabex.push.core.message.DraraNexMessage;

/**
 * 演示应用的推送接收器：每个回调在日志中记一行，并交给ToastHandler提示
 */
public class DemoPushReceiver extends DraraNexMessageReceiver {
    private static final StringBuilder LOG = new StringBuilder();

    public static synchronized String getLog() {
        return LOG.toString();
    }

    /**
     * Appends first, then posts the text as the obj of a what-0 Message. If there is no handler
     * yet, the line is only kept in the buffer.
     */
    private static void show(String text) {
        synchronized (DemoPushReceiver.class) {
            LOG.append(text).append('\n');
        }
        GuoduApplication.ToastHandler handler = GuoduApplication.getHandler();
        if (handler != null) {
            Message.obtain(handler, 0, text).sendToTarget();
        }
    }

    /**
     * Joins the fields as "platform msgId: title - description payload". For example, draranex,
     * m1, 标题, 你好 and {} give "draranex m1: 标题 - 你好 {}", and a null field prints as "null".
     */
    private static String describe(DraraNexMessage message) {
        return message.getPlatform() + " " + message.getMsgId() + ": " + message.getTitle() + " - "
                + message.getDescription() + " " + message.getPayload();
    }

    @Override public void onReceiveMessage(Context context, DraraNexMessage message) {
        show("透传消息 " + describe(message));
    }

    @Override public void onNotificationMessageArrived(Context context, DraraNexMessage message) {
        show("通知到达 " + describe(message));
    }

    @Override public void onNotificationMessageClicked(Context context, DraraNexMessage message) {
        show("通知点击 " + describe(message));
    }

    @Override public void onRegisterSucceed(Context context, DraraNexCommandMessage message) {
        // For a register reply the core puts the new register id in the date field, so this line
        // shows that id.
        show("注册成功 " + message.getDate());
    }

    @Override public void onCommandResult(Context context, DraraNexCommandMessage commandMessage) {
        show(commandMessage.toString());
    }

    @Override public void openAppCallback(Context context) {
        show("打开应用");
    }
}
