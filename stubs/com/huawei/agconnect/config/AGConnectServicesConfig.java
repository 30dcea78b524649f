// Stand-in for the AppGallery Connect config reader: reads assets/agconnect-services.json.
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Any read or parse failure leaves an empty config, so every getString lookup then returns null.
 */
public class AGConnectServicesConfig {
  private final JSONObject json;

  private AGConnectServicesConfig(JSONObject json) { this.json = json; }

  public static AGConnectServicesConfig fromContext(Context context) {
    try (InputStream in = context.getAssets().open("agconnect-services.json")) {
      return new AGConnectServicesConfig(
          new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
    } catch (Exception e) {
      return new AGConnectServicesConfig(new JSONObject());
    }
  }

  public String getString(String path) {
    Object node = json;
    for (String part : path.split("/")) {
      node = node instanceof JSONObject ? ((JSONObject) node).opt(part) : null;
    }
    return node == null || node instanceof JSONObject ? null : node.toString();
  }
}
