/*
 * Names the file that holds persisted configuration and the key strings under which each setting
 * is stored there, such as the device id, server host and port, alias and app credentials. These
 * are compile-time constants, so their values are copied into calling code when it compiles.
 * Renaming a key leaves values saved under the old key unread.
 */
package net.valsabex.push.core.message;

/**
 * 配置数据持久化的key
 */
public class SpKeyConstants {
  /**
   * The class holds only static constants, so an instance carries no state.
   */
  public SpKeyConstants() {
  }

  /**
   * 存储配置数据的文件名
   */
  public static final String CONFIG_FILE = "draranex.cfg";
  /**
   * 存储客户端版本号
   */
  public static final String CLIENT_VERSION = "clientVersion";
  /**
   * 存储deviceId
   */
  public static final String DEVICE_ID = "deviceId";
  /**
   * 存储公钥
   */
  public static final String PUBLIC_KEY = "publicKey";
  /**
   * 分配服务器的key
   */
  public static final String ALLOT_SERVER = "allotServer";
  /**
   * 存储服务器host地址
   */
  public static final String SERVER_HOST = "serverHost";
  /**
   * 存储服务器端口
   */
  public static final String SERVER_PORT = "serverPort";
  /**
   * 存储账号
   */
  public static final String ACCOUNT = "account";
  /**
   * 存储tag的key
   */
  public static final String TAGS = "tags";
  /**
   * 日志的key
   */
  public static final String LOG = "log";
  /**
   * 存储别名的key
   */
  public static final String ALIAS = "alias";
  /**
   * 存储AppID的key
   */
  public static final String APP_ID = "appID";
  /**
   * 存储AppKey的key
   */
  public static final String APP_KEY = "appKey";
  /**
   * 存储RegisterId的key
   */
  public static final String REGISTER_ID = "registerId";
  /**
   * 存储设备名
   */
  public static final String DEVICE_NAME = "deviceName";
}
