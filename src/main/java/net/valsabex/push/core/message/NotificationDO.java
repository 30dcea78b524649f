/*
 * Models one push notification for display on the phone and implements PushMessage. Most fields
 * are plain values, but setting the icon or image URL starts a background thread that downloads
 * the bytes, decodes them into a Bitmap and stores the result in the volatile largeIcon or image
 * field. Readers of getLargeIcon or getImage can therefore see null until that thread finishes,
 * and they keep seeing null when the download or decode fails. Some setters return this for
 * chaining and others return void.
 */
package net.valsabex.push.core.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * push消息，提供手机侧通知的标准模型
 */
public final class NotificationDO implements PushMessage {
  /**
   * Size in bytes of both stream buffers and of the chunk used when copying a download.
   */
  private static final int BUFFER_SIZE = 1024;
  /**
   * 消息id
   */
  private String messageId;
  /**
   * 消息标题
   */
  private String title;
  /**
   * 消息内容
   */
  private String content;
  /**
   * 消息摘要
   */
  private String summary;
  private String ticker;
  /**
   * 消息通知图标
   */
  private Integer iconId;
  /**
   * 大图标
   */
  private String iconUrl;
  /**
   * The download thread writes this field and other threads read it, so volatile makes the decoded
   * Bitmap visible to them without locking.
   */
  private volatile Bitmap largeIcon;
  /**
   * 图片附件
   */
  private String imageUrl;
  private volatile Bitmap image;
  /**
   * 超链接
   */
  private String link;
  /**
   * 消息优先级
   */
  private Integer priority;
  private Byte importance;
  /**
   * 附加数据
   */
  private JSONObject extras;
  /**
   * 通知类型
   */
  private int notifyType;
  /**
   * 通知提示音
   */
  private String sound;

  /**
   * Opens the URL, copies every byte into memory, then decodes the whole array at once. It returns
   * null when opening or reading throws IOException, which includes a malformed URL, and the
   * decoder also returns null when the bytes are not an image.
   */
  private static Bitmap downloadBitmap(String url) {
    try (BufferedInputStream in = new BufferedInputStream(new URL(url).openStream(), BUFFER_SIZE)) {
      final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
      BufferedOutputStream out = new BufferedOutputStream(dataStream, BUFFER_SIZE);
      copyStream(in, out);
      // The buffered stream can hold up to BUFFER_SIZE unwritten bytes, so it must be flushed
      // before the byte array is taken.
      out.flush();
      byte[] data = dataStream.toByteArray();
      //转成Bitmap
      return BitmapFactory.decodeByteArray(data, 0, data.length);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Copies in chunks until read returns -1 at end of stream. A read may return fewer than
   * BUFFER_SIZE bytes, so only that many are written; a 2500-byte body might arrive as 1024, 1024
   * and 452.
   */
  private static void copyStream(InputStream in, OutputStream out) throws IOException {
    byte[] data = new byte[BUFFER_SIZE];
    for (; ; ) {
      int read = in.read(data);

      if (read == -1)
        break;

      out.write(data, 0, read);
    }
  }

  public NotificationDO setImportance(Byte importance) {
    this.importance = importance;
    return this;
  }

  public NotificationDO setLargeIcon(Bitmap largeIcon) {
    this.largeIcon = largeIcon;
    return this;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    // A null or empty URL only stores the field. Any other value starts a new download, and when
    // this is called twice the download that finishes last decides largeIcon.
    if (iconUrl != null && !iconUrl.equals("")) {
      loadLargeIconAsync(iconUrl);
    }
  }

  @Override
  public Integer getPriority() {
    return priority;
  }

  private void loadImageAsync(final String url) {
    try {
      // The catch covers only creating and starting the thread; an exception thrown inside run is
      // not caught here.
      new Thread() {
        @Override
        public void run() {
          super.run();
          NotificationDO.this.setImage(downloadBitmap(url));
        }
      }.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadLargeIconAsync(final String url) {
    try {
      new Thread() {
        @Override
        public void run() {
          super.run();
          NotificationDO.this.setLargeIcon(downloadBitmap(url));
        }
      }.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public NotificationDO setMessageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  public void setNotifyType(int notifyType) {
    this.notifyType = notifyType;
  }

  public NotificationDO setIconId(Integer iconId) {
    this.iconId = iconId;
    return this;
  }

  public NotificationDO setPriority(Integer priority) {
    this.priority = priority;
    return this;
  }

  public void setSound(String sound) {
    this.sound = sound;
  }

  public void setTicker(String ticker) {
    this.ticker = ticker;
  }

  public NotificationDO setLink(String link) {
    this.link = link;
    return this;
  }

  public NotificationDO setTitle(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String getMessageId() {
    return messageId;
  }

  @Override
  public Byte getImportance() {
    return importance;
  }

  @Override
  public Bitmap getLargeIcon() {
    return largeIcon;
  }

  @Override
  public String getLink() {
    return link;
  }

  @Override
  public Integer getIconId() {
    return iconId;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public String getTitle() {
    return title;
  }

  public Bitmap getImage() {
    return image;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getSummary() {
    return summary;
  }

  public JSONObject getExtras() {
    return extras;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public int getNotifyType() {
    return notifyType;
  }

  public String getSound() {
    return sound;
  }

  public String getTicker() {
    return ticker;
  }

  public void setImage(Bitmap image) {
    this.image = image;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    // Follows the same rule as setIconUrl, but the result goes into image.
    if (imageUrl != null && !imageUrl.equals("")) {
      loadImageAsync(imageUrl);
    }
  }

  public NotificationDO setContent(String content) {
    this.content = content;
    return this;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public NotificationDO setExtras(JSONObject extras) {
    this.extras = extras;
    return this;
  }


}
